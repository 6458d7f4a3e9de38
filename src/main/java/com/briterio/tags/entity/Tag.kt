package com.briterio.tags.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.Entity
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.tags.repository.TagRepository

/** A label of artists, stages, POIs and vendors; the filter sheet groups those with [filter] by [category]. */
@Entity(repositoryClass = TagRepository::class)
class Tag : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var name: String? = null
    @Column @JvmField var slug: String = ""
    @Column @JvmField var category: String? = null
    @Column @JvmField var filter: Boolean = false
    @Column @JvmField var priority: Int? = null

    override fun getId() = id.toString()
}
