package com.briterio.pois.model.database.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.google.gson.annotations.SerializedName

/** A category of the POIs of the map [mapId]. */
class Category : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @SerializedName("map_id") @Column @JvmField var mapId: String? = null
    @Column @JvmField var name: String? = null
    @Column @JvmField var priority: Int? = null
    /** Whether the explore list shows it. */
    @SerializedName("show_in_list") @Column @JvmField var showInList: Boolean = false
    /** Whether the map shows markers of it. */
    @SerializedName("show_marker") @Column @JvmField var showMarker: Boolean = false

    override fun getId() = id.toString()
}
