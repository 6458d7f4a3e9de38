/*
 * Maps one stored album row. The ORM columns hold its numeric id, name and image, and getId gives
 * the id as a string.
 */
package com.briterio.albums.model.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image

/** A photo album. */
class Album : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var name: String? = null
    @Column @JvmField var image: Image? = null

    override fun getId() = id.toString()
}
