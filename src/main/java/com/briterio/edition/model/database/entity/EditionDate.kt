package com.briterio.edition.model.database.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.core.date.isoStringToCalendar

/** A day of the edition, from [start_date] to [end_date] (ISO 8601, may run past midnight). */
class EditionDate : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var name: String? = null
    @Column @JvmField var start_date: String? = null
    @Column @JvmField var end_date: String? = null
    @Column @JvmField var time_zone: String? = null
    /** How the calendar strip splits the day: "hour", "month", or by day. */
    @Column @JvmField var subfilter: String? = null

    val startMillis: Long get() = start_date.isoStringToCalendar()?.timeInMillis ?: 0

    override fun getId() = id.toString()
}

/** Whether the ISO 8601 [time] lies from [start] (included) to [end] (excluded). */
fun isoTimeIn(time: String?, start: String?, end: String?): Boolean {
    val t = time.isoStringToCalendar() ?: return false
    val from = start.isoStringToCalendar() ?: return false
    val to = end.isoStringToCalendar() ?: return false
    return !t.before(from) && t.before(to)
}
