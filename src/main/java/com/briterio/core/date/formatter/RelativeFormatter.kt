package com.briterio.core.date.formatter

import android.content.Context
import android.text.format.DateUtils
import com.briterio.base.R
import com.briterio.core.date.DateRes
import java.util.Calendar

/**
 * How long ago [calendar] was: "just now", "5 minutes ago", "2 hours ago", "yesterday", else the
 * date. Empty for no date.
 */
fun DateRes.formatRelative(context: Context, calendar: Calendar?): CharSequence {
    val time = calendar?.timeInMillis ?: return ""
    val now = System.currentTimeMillis()
    return when {
        now - time < DateUtils.MINUTE_IN_MILLIS -> context.getString(R.string.date_just_now)
        now - time < DateUtils.DAY_IN_MILLIS -> DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS)
        // the day after [time] is today, by the same clock as [now]
        day(time + DateUtils.DAY_IN_MILLIS) == day(now) -> context.getString(R.string.date_yesterday)
        else -> DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE)
    }
}

private fun day(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.let { it.get(Calendar.YEAR) to it.get(Calendar.DAY_OF_YEAR) }
