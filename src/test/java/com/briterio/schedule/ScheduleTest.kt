/*
 * Tests the schedule grid and the hour-grouped schedule list against stored days, stages and
 * performances. The store helper writes both stages, one edition day, and an artist plus a
 * performance for each triple; screens are then opened by link through TestApp and inspected after
 * a forced layout. Stage filters go through the shared ScheduleViewModel, and an excluded stage
 * goes through the user preferences. The list test moves the default time zone, so restoreZone
 * puts it back after every test.
 */
package com.briterio.schedule

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.collections.bindable.adapters.grouped.BindableGroupedRecycleViewAdapter
import co.novemberfive.android.collections.bindable.adapters.grouped.Group
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.advancedfilter.entity.FilterItem
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.database.entity.Stage
import com.briterio.performers.view.ArtistViewPerformanceData
import com.briterio.schedule.presentation.ScheduleFragment
import com.briterio.schedule.schedulelist.ScheduleListDayFragment.ScheduleListGroup
import com.briterio.schedule.schedulelist.ScheduleListFragment
import com.briterio.schedule.viewmodel.ScheduleViewModel
import com.briterio.test.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    private val main = Stage().apply { id = 1; name = "Main"; priority = 1 }
    private val tent = Stage().apply { id = 2; name = "Tent"; priority = 2 }

    private fun iso(millis: Long) = Instant.ofEpochMilli(millis).toString()

    /** Day 1 from [start] to [end], with performance [id] of "Artist [id]" on [stage] for each of [sets] (start to end, ms). */
    private fun store(start: Long, end: Long, vararg sets: Triple<Int, Stage, LongRange>) = TestApp.store(
        main, tent,
        EditionDate().apply { id = 1; name = "Friday"; start_date = iso(start); end_date = iso(end) },
        *sets.flatMap { (id, stage, time) ->
            listOf(Artist().apply { this.id = id; name = "Artist $id" }, Performance().apply {
                this.id = id; artist_id = id; stage_id = stage.id
                start_time = iso(time.first); end_time = iso(time.last)
            })
        }.toTypedArray()
    )

    /**
     * Captured when JUnit builds the test instance, so before any test has moved the zone.
     */
    private val zone = java.util.TimeZone.getDefault()

    /** Puts back the device's zone, which the list test moves. */
    @After
    fun restoreZone() {
        // Clears the ICU default set by the list test before restoring the java.util zone.
        android.icu.util.TimeZone.setDefault(null)
        java.util.TimeZone.setDefault(zone)
    }

    private fun view(id: Int): View = TestApp.shown()!!.requireView().findViewById(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Applies a stage filter on the same view model instance the screens get for home, stores it,
     * and idles the main looper so the screen rebinds.
     */
    private fun filterStage(stage: Stage) = ViewModelSingleton.get(TestApp.home, ScheduleViewModel::class.java).apply {
        selectFilterItem(FilterItem.StageItem(stage))
        storeFilterState()
        TestApp.idle()
    }

    /** The grid's blocks by artist, laid out anew. */
    private fun blocks(): Map<String, View> = (view(R.id.schedule) as RecyclerView).run {
        // Forces a measure and layout at 1080 by 1920 px so the RecyclerView attaches its children
        // with real positions; only blocks whose text starts with "Artist" are kept, keyed by
        // their first line.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        children.map { (it as TextView).text.toString() }.zip(children)
            .filter { it.first.startsWith("Artist") }.associate { it.first.substringBefore("\n") to it.second }
    }

    @Test
    fun gridPlacesEachBlockByStageAndTimeAndTheFilterNarrowsIt() {
        val six = Instant.parse("2025-07-04T18:00:00Z").toEpochMilli()
        val h = 3_600_000L
        store(six - 6 * h, six + 12 * h, Triple(1, main, six..six + h), Triple(2, tent, six + h / 2..six + 2 * h),
            Triple(3, main, six + 2 * h..six + 3 * h))
        val dp = { v: Float -> ScreenUtils.dp2px(TestApp.app, v).toInt() }

        TestApp.open("briterio://schedule")
        var b = blocks()
        assertEquals(setOf("Artist 1", "Artist 2", "Artist 3"), b.keys)
        // Stage columns are 120 dp apart, with Tent (priority 2) right of Main. Artist 2 starts
        // half an hour after Artist 1, which is 60 dp, so an hour is 120 dp; Artist 3 starts two
        // hours later, 240 dp, and a one-hour block is 120 dp tall.
        assertEquals(dp(120f), b["Artist 2"]!!.left - b["Artist 1"]!!.left)
        assertEquals(b["Artist 1"]!!.left, b["Artist 3"]!!.left)
        assertEquals(dp(60f), b["Artist 2"]!!.top - b["Artist 1"]!!.top)
        assertEquals(dp(240f), b["Artist 3"]!!.top - b["Artist 1"]!!.top)
        assertEquals(dp(120f), b["Artist 1"]!!.height)

        filterStage(tent)
        b = blocks()
        assertEquals(setOf("Artist 2"), b.keys)

        // horizontal: stages are rows, time runs to the right
        TestApp.open("briterio://schedule?args.is_horizontal=true")
        b = blocks()
        // The axes swap: stage rows are 120 dp apart and two hours of time are 240 dp across.
        assertEquals(dp(120f), b["Artist 2"]!!.top - b["Artist 1"]!!.top)
        assertEquals(dp(240f), b["Artist 3"]!!.left - b["Artist 1"]!!.left)
    }

    @Test
    fun listGroupsByHourWithNowAndUpcomingWithoutExcludedStages() {
        val now = System.currentTimeMillis()
        val h = 3_600_000L
        // Hours follow the device's zone: one where now is half past keeps the set 30 s from now in the current hour.
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("GMT+00:%02d".format((90 - now / 60_000 % 60) % 60)))
        // Stage 2, Tent, is excluded, so performance 11 must not appear.
        TestApp.app.getSharedPreferences("UserPreferences", 0).edit().putString("ExcludedScheduleStages", "2").commit()
        // Ids 8 down to 3 are half-hour sets two to seven hours back, 10 is playing now, 12 starts
        // 30 s from now within the current hour, and 13 to 17 start two to six hours ahead.
        store(now - 12 * h, now + 12 * h,
            *(2..7).map { Triple(10 - it, main, now - it * h..now - it * h + h / 2) }.toTypedArray(),
            Triple(10, main, now - h / 2..now + h / 2), Triple(11, tent, now - h / 3..now + h / 2),
            Triple(12, main, now + 30_000..now + h), *(2..6).map { Triple(11 + it, main, now + it * h..now + it * h + h) }.toTypedArray())

        TestApp.open("briterio://schedulelist")
        TestApp.idle()
        val list = view(R.id.lineup_view) as RecyclerView
        val adapter = list.adapter as BindableGroupedRecycleViewAdapter<*>
        // Flattens the adapter into header type names and performance ids, in adapter order.
        val rows = (0 until adapter.itemCount).map {
            when (val item = adapter.getChildItem(it)) {
                is Group<*, *> -> (item.header as ScheduleListGroup).type.name
                else -> (item as ArtistViewPerformanceData).performance.id.toString()
            }
        }
        // Each past hour gets a Time header with its set, oldest first. The set playing now falls
        // under Now and the set starting this hour under Upcoming, while later hours get Time
        // headers again. This puts the Now header at index 12, which the list scrolls to.
        assertEquals(List(6) { listOf("Time", "${3 + it}") }.flatten() + listOf("Now", "10", "Upcoming", "12") +
            List(5) { listOf("Time", "${13 + it}") }.flatten(), rows)
        assertEquals("Now", ((adapter.getChildItem(12) as Group<*, *>).header as ScheduleListGroup).timeLabel)
        assertEquals(12, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun withoutArgumentsTheFirstDayOpens() {
        val day = Instant.parse("2025-07-04T12:00:00Z").toEpochMilli()
        store(day, day + 18 * 3_600_000L, Triple(1, main, day..day + 3_600_000))
        TestApp.open("briterio://stages")
        // TestApp.show adds each screen without a link's arguments, so both must pick the first
        // stored day themselves.
        TestApp.show(ScheduleListFragment())
        assertTrue(view(R.id.lineup_view).isShown)
        TestApp.show(ScheduleFragment())
        assertEquals(setOf("Artist 1"), blocks().keys)
    }

    @Test
    fun emptyAndFilteredEmptyTexts() {
        // Opening both screens while no days are stored must not fail the test.
        TestApp.open("briterio://schedule") // before the edition's days are stored
        TestApp.open("briterio://schedulelist")
        val day = Instant.parse("2025-07-04T12:00:00Z").toEpochMilli()
        // A day with no performances gives the empty view with its no-schedule title.
        store(day, day + 18 * 3_600_000L)
        TestApp.open("briterio://schedule")
        assertTrue(view(R.id.emptyContainer).isShown)
        assertEquals("No schedule yet", text(R.id.emptyTitle))

        store(day, day + 18 * 3_600_000L, Triple(1, main, day..day + 3_600_000))
        TestApp.open("briterio://schedulelist")
        assertTrue(view(R.id.lineup_view).isShown)
        // Main holds the only performance, so filtering to Tent empties the list and switches to
        // the filter-specific texts.
        filterStage(tent)
        assertTrue(view(R.id.emptyContainer).isShown)
        assertEquals("No matches", text(R.id.emptyTitle))
        assertEquals("No performance matches your filter.", text(R.id.emptyBody))
    }
}
