/*
 * Maps an API interest to the stored Interest entity, field by field.
 */
package com.briterio.interests.api

import com.briterio.base.model.model.Image
import com.briterio.interests.model.Interest

/** An interest as the festival API gives it. */
class ApiInterest {
    var id: String? = null
    var name: String? = null
    var summary: String? = null
    var image: Image? = null
    var priority: Int? = null

    fun toInterest() = Interest().also {
        // A missing id becomes the empty string, since Interest.id is non-null.
        it.id = id.orEmpty()
        it.name = name
        it.summary = summary
        it.image = image
        it.priority = priority
    }
}
