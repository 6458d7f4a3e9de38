/*
 * Stores an artist's name and image. linkedTags is recomputed with tagsLinkedTo on every read,
 * using the type "artist" and the id in string form.
 */
package com.briterio.performers.model.database.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import com.briterio.tags.entity.Tag
import com.briterio.tags.repository.tagsLinkedTo

class Artist : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var name: String? = null
    @Column @JvmField var image: Image? = null

    val linkedTags: List<Tag> get() = tagsLinkedTo("artist", getId())

    override fun getId() = id.toString()
}
