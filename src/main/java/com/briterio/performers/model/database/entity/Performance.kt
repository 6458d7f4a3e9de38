package com.briterio.performers.model.database.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.database.EntityReference
import com.briterio.core.date.isoStringToCalendar
import java.util.Calendar

/** A set of [artist_id] on [stage_id] from [start_time] to [end_time] (ISO 8601). */
class Performance : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var artist_id: Int? = null
    @Column @JvmField var stage_id: Int? = null
    @Column @JvmField var start_time: String? = null
    @Column @JvmField var end_time: String? = null

    val stage get() = EntityReference(Stage::class.java, stage_id?.toString())
    val artist get() = EntityReference(Artist::class.java, artist_id?.toString())

    val startMillis: Long get() = getCal(start_time, null)?.timeInMillis ?: 0

    /** The ISO 8601 [date] as a calendar; [default] when it is missing or cannot be read. */
    fun getCal(date: String?, default: Calendar?): Calendar? = date.isoStringToCalendar() ?: default

    override fun getId() = id.toString()
}
