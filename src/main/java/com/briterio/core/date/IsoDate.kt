package com.briterio.core.date

import co.novemberfive.android.orm.type.ISO8601Date
import java.util.Calendar

/** This ISO 8601 date as a Calendar; null for null or text that does not parse. */
fun String?.isoStringToCalendar(): Calendar? =
    this?.let {
        try {
            ISO8601Date.ISO8601.toCalendar(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
