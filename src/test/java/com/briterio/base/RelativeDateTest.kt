package com.briterio.base

import android.widget.TextView
import com.briterio.notification.entity.PushNotification
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RelativeDateTest {

    /** The date the notification detail shows for a notification sent at [time]. */
    private fun shownFor(time: Long): String {
        TestApp.store(PushNotification().apply { id = "n$time"; sentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(time)) })
        TestApp.open("briterio://notifications/n$time")
        return TestApp.home.findViewById<TextView>(R.id.txtDate).text.toString()
    }

    @Test
    fun notificationDateReadsHowLongAgo() {
        val now = System.currentTimeMillis()
        // yesterday's midnight is always yesterday and at least a day ago
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        assertEquals(listOf("5 minutes ago", "2 hours ago", "yesterday"),
            listOf(now - 5 * 60_000 - 500, now - 2 * 3_600_000 - 500, yesterday.timeInMillis).map { shownFor(it) })
    }
}
