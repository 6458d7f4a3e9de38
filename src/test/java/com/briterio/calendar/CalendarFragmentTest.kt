/*
 * Checks the calendar screen, whose day list is a child fragment in lineup_container. Helpers
 * store dates, a single stage "Main", performances and one artist for each performance. shownRows
 * reads the titles of the rows laid out, an empty list when the empty state shows, or null while
 * no adapter is set. assertRows waits until the rows match. The tests cover the order by start
 * time, picking a day by link or selector, the hour strip and the two empty texts.
 */
package com.briterio.calendar

import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.calendar.viewmodel.CalendarViewModel
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.database.entity.Stage
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {

    private lateinit var calendar: Fragment

    /**
     * day must be 1 to 8 so that both dates keep two digits; day 4 gives 2025-07-04T12:00:00Z to
     * 2025-07-05T06:00:00Z.
     */
    private fun date(id: Int, day: Int, subfilter: String? = null) = EditionDate().apply {
        this.id = id
        name = "Day $id"
        start_date = "2025-07-0${day}T12:00:00Z"
        end_date = "2025-07-0${day + 1}T06:00:00Z"
        this.subfilter = subfilter
    }

    /** Performance [id] of artist "Artist [id]" on day [day] at [time] (HH:mm, UTC). */
    private fun performance(id: Int, time: String, day: Int = 4) = Performance().apply {
        this.id = id
        artist_id = id
        stage_id = 1
        // time is HH:mm, and ":00Z" is appended to it, so "18:00" becomes 18:00:00 UTC.
        start_time = "2025-07-0${day}T$time:00Z"
    }

    private fun store(dates: List<EditionDate>, performances: List<Performance>) = TestApp.store(
        Stage().apply { id = 1; name = "Main" },
        *dates.toTypedArray(), *performances.toTypedArray(),
        *performances.map { p -> Artist().apply { id = p.id; name = "Artist ${p.id}" } }.toTypedArray()
    )

    private fun open(link: String) {
        calendar = TestApp.open(link)!!
    }

    /**
     * requireView throws while the day fragment has no view yet.
     */
    private fun <T : View> day(id: Int): T =
        calendar.childFragmentManager.findFragmentById(R.id.lineup_container)!!.requireView().findViewById(id)

    private fun text(id: Int) = day<TextView>(id).text.toString()

    /** The artists of the rows on screen, in list order; empty for the empty state; null before data. */
    private fun shownRows(): List<String>? {
        val list = day<RecyclerView>(R.id.lineup_view)
        if (day<View>(R.id.empty_container).isShown) return emptyList()
        val count = list.adapter?.itemCount ?: return null
        return (0 until count).mapNotNull { list.layoutManager!!.findViewByPosition(it) }
            .map { it.findViewById<TextView>(R.id.txt_title).text.toString() }
    }

    /** Waits for the day's data to show [artists]. */
    private fun assertRows(vararg artists: String) {
        TestApp.waitFor { shownRows() == artists.toList() }
        assertEquals(artists.toList(), shownRows())
    }

    @Test
    fun listsTheDayInStartOrderWithoutStrip() {
        // The performances are stored out of order (22:00, 18:00, 20:30) and listed by start time.
        store(listOf(date(1, 4)), listOf(performance(3, "22:00"), performance(1, "18:00"), performance(2, "20:30")))
        open("briterio://calendar")
        assertRows("Artist 1", "Artist 2", "Artist 3")
        assertEquals("Main", text(R.id.txt_stage))
        // A day without subfilter shows no hour strip.
        assertFalse(day<View>(R.id.filterView).isShown)
    }

    @Test
    fun linkDayAndDaySelectorPickTheDay() {
        store(listOf(date(1, 4), date(2, 6)), listOf(performance(1, "18:00"), performance(2, "19:00", day = 6)))
        // args.day_id=2 opens the day with id 2; selector position 0 is the first day.
        open("briterio://calendar?args.day_id=2")
        assertRows("Artist 2")

        val selector = calendar.requireView().findViewById<AdapterView<*>>(R.id.dayselector)
        selector.setSelection(0)
        assertRows("Artist 1")
    }

    @Test
    fun hourStripHasOneItemPerHourAndATapScrollsThere() {
        // eight sets from 18:00 to 18:14, then 20:00 and 22:00
        val performances = (0..7).map { performance(it + 1, "18:%02d".format(it * 2)) } +
            performance(9, "20:00") + performance(10, "22:00")
        store(listOf(date(1, 4, "hour")), performances)
        open("briterio://calendar")
        TestApp.waitFor { shownRows() != null }
        val strip = day<RecyclerView>(R.id.filterView)
        val list = day<RecyclerView>(R.id.lineup_view)
        assertEquals(3, strip.adapter!!.itemCount)
        // Position 9, the 22:00 set, is not laid out before the tap.
        assertNull(list.layoutManager!!.findViewByPosition(9))

        val last = strip.findViewHolderForAdapterPosition(2)!!.itemView
        last.performClick()
        // Two seconds of looper time let the scroll and the circle's move finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotNull(list.layoutManager!!.findViewByPosition(9))
        // the circle moved onto the tapped item
        val circle = day<View>(R.id.selectedCircleView)
        // Both sides are in the coordinates of the strip's parent: the strip's top plus the item's
        // top inside it.
        assertEquals((strip.top + last.top).toFloat(), circle.top + circle.translationY)
    }

    @Test
    fun emptyDayAndFilteredEmptyDayTellWhy() {
        // The calendar is opened once with no dates stored before the real data goes in.
        open("briterio://calendar") // before the edition's days are stored
        store(listOf(date(1, 4), date(2, 6)), listOf(performance(1, "18:00")))
        open("briterio://calendar?args.day_id=2")
        // Day 2 has no performances, so the empty state shows the text for an empty day.
        assertRows()
        assertEquals("Nothing planned", text(R.id.emptyTitle))
        assertEquals("There is nothing on this day yet.", text(R.id.emptyBody))

        open("briterio://calendar")
        assertRows("Artist 1")
        // favourites only, and nothing is a favourite
        ViewModelSingleton.get(TestApp.home, CalendarViewModel::class.java).apply {
            setShowFavoritesOnly(true)
            TestApp.idle()
            storeFilterState()
        }
        TestApp.idle()
        assertTrue(day<View>(R.id.empty_container).isShown)
        assertEquals("No matches", text(R.id.emptyTitle))
        assertEquals("Nothing on this day matches your filter.", text(R.id.emptyBody))
    }
}
