/*
 * A database row for one point of interest. Its map_id and category_id are strings, so
 * PoiDataProvider queries them with string arguments. linkedTags uses the type "poi" and the id in
 * string form.
 */
package com.briterio.pois.model.database.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import com.briterio.tags.entity.Tag
import com.briterio.tags.repository.tagsLinkedTo

/** A point of interest on the map [map_id], in the category [category_id]. */
class Poi : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var name: String? = null
    @Column @JvmField var map_id: String? = null
    /**
     * Defaults to the empty string, not null, when the row has no category.
     */
    @Column @JvmField var category_id: String = ""
    @Column @JvmField var latitude: Double? = null
    @Column @JvmField var longitude: Double? = null
    /**
     * PoiView loads only the first of these images.
     */
    @Column @JvmField var list_background_image: List<Image>? = null

    val linkedTags: List<Tag> get() = tagsLinkedTo("poi", getId())

    override fun getId() = id.toString()
}
