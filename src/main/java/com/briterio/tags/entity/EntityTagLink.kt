package com.briterio.tags.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity

/** Links the tag [tag_id] to the entity [entity_id] of [entity_type] ("artist", "stage", "poi", "vendor"). */
class EntityTagLink : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var tag_id: Int? = null
    @Column @JvmField var entity_type: String? = null
    @Column @JvmField var entity_id: String? = null

    override fun getId() = id.toString()
}
