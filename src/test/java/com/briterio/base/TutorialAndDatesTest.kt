package com.briterio.base

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.notification.entity.PushNotification
import com.briterio.test.TestApp
import com.briterio.tutorial.view.TutorialView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TutorialAndDatesTest {

    private fun shown(id: Int) = TestApp.home.findViewById<View>(id).isShown

    /** Each page's title and button text, tapping the button until the tutorial closes. */
    private fun pageThrough() = generateSequence { TestApp.home.findViewById<TutorialView>(R.id.tutorialView).takeIf { it.isShown } }
        .take(10).map { t ->
            val button = t.getChildAt(2) as Button
            "${(t.getChildAt(0) as TextView).text} / ${button.text}".also { button.performClick() }
        }.toList()

    @Test
    fun tutorialShowsUntilClosedOncePerKey() {
        // one day: no choice to make, so the title shows instead of the day selector
        TestApp.store(EditionDate().apply { id = 1; start_date = "2026-07-01T12:00:00Z"; end_date = "2026-07-02T06:00:00Z" })
        TestApp.open("briterio://lineup")
        assertFalse(shown(R.id.dayselector))
        assertTrue(shown(R.id.txt_toolbar_title) && shown(R.id.tutorialView))

        // leaving without closing it keeps it for the next visit
        TestApp.open("briterio://lineup")
        assertEquals(listOf("Welcome to the line-up / Next", "Pick a day / Next", "Browse the stages / Next", "Keep your favourites / Close"), pageThrough())
        TestApp.open("briterio://lineup")
        assertFalse(shown(R.id.tutorialView))

        // another screen's tutorial has its own key
        TestApp.open("briterio://calendar")
        assertTrue(shown(R.id.tutorialView))
    }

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
