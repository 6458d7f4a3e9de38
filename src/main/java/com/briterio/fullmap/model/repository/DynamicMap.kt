package com.briterio.fullmap.model.repository

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity

/** A map of the edition; its POIs name it by map_id. */
class DynamicMap : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0

    override fun getId() = id.toString()
}
