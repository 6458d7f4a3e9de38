package com.briterio.pois.model.database.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity

/** A pin the user put on the map [map_id]; kept on the device only. */
class UserPoi : BaseEntity {
    @PrimaryKey @Column @JvmField var id: String? = null
    @Column @JvmField var map_id: String? = null

    override fun getId() = id.toString()
}
