/*
 * An ORM-mapped vendor with its image, biography and links, served by VendorRepository. linkedTags
 * runs a fresh tag query each time it is read rather than storing tags.
 */
package com.briterio.vendor.model.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.Entity
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import com.briterio.edition.model.database.entity.ItemLink
import com.briterio.tags.entity.Tag
import com.briterio.tags.repository.tagsLinkedTo
import com.briterio.vendor.model.repository.VendorRepository

@Entity(repositoryClass = VendorRepository::class)
class Vendor : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var name: String? = null
    @Column @JvmField var image: Image? = null
    @Column @JvmField var biography: String? = null
    @Column @JvmField var show_section_titles: Boolean = false
    @Column @JvmField var links: Array<ItemLink>? = null

    /** The detail screen shows the vendor's image when it has one. */
    val shouldShowImageOnDetail get() = image != null

    /**
     * Queries with entity type "vendor" and the id as text; e.g. vendor 7 matches EntityTagLink
     * rows whose entity_id is "7".
     */
    val linkedTags: List<Tag> get() = tagsLinkedTo("vendor", getId())

    override fun getId() = id.toString()
}
