package com.briterio.performers.view

import android.content.Context
import android.text.format.DateFormat
import com.briterio.performers.model.database.entity.Performance
import java.util.TimeZone

/** "21:00 – 22:30": the start and end of this performance in the time zone [zone] (null: the device's). */
fun Performance.timeText(context: Context, zone: String? = null): String {
    val format = DateFormat.getTimeFormat(context)
    zone?.let { format.timeZone = TimeZone.getTimeZone(it) }
    return listOf(start_time, end_time).mapNotNull { getCal(it, null)?.time }.joinToString(" – ") { format.format(it) }
}
