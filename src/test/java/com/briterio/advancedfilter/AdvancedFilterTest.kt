/*
 * Exercises the AdvancedFilterFragment sheet opened over a view model, through helpers declared at
 * the top level and internal to the module. The helpers store filter tags, lay out every row of a
 * RecyclerView, read row labels, and click sheet rows and buttons, with TestApp.idle after each
 * click. lineup stores one day of four performances on two stages, opens the stages screen and
 * returns a reader for the ids the LineupViewModel shows. The tests check that save applies the
 * picks, that dismiss applies nothing, that delete resets everything, that POI categories are
 * filtered, and how stage rows are dragged.
 */
package com.briterio.advancedfilter

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.RecyclerView
import com.briterio.advancedfilter.reordering.SimpleItemTouchHelperCallback
import com.briterio.base.R
import com.briterio.base.model.preferences.UserPreferences
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.explore.viewmodel.ExploreViewModel
import com.briterio.lineup.performance.viewmodel.LineupViewModel
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.database.entity.Stage
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Gives each stored EntityTagLink its own id, counting up from 1 with every link stored.
 */
private var links = 0

/** Stores the filter tag [slug] of [category], linked to each (entity type, id) of [to]. */
internal fun tag(id: Int, slug: String, category: String, vararg to: Pair<String, Int>) {
    // filter = true marks the tag as a filter tag, which is what the sheet lists under its
    // category.
    TestApp.store(Tag().apply { this.id = id; name = slug; this.slug = slug; this.category = category; filter = true })
    // entity_id is stored as text, so artist 1 becomes "1".
    to.forEach { (type, e) -> TestApp.store(EntityTagLink().apply { this.id = ++links; tag_id = id; entity_type = type; entity_id = "$e" }) }
}

/** Every row, laid out tall enough to hold them all. */
internal fun RecyclerView.rows(): List<View> {
    // A fixed 1000 × 5000 layout gives the list room to bind every row; without it,
    // findViewHolderForAdapterPosition returns null for rows off screen and the !! fails.
    measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(5000, EXACTLY))
    layout(0, 0, 1000, 5000)
    return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

/**
 * Reads the row's title or its section header; a row with neither reads as the string "null".
 */
internal fun View.label() = (findViewById<TextView>(R.id.txt_title) ?: findViewById<TextView>(R.id.sectionHeader))?.text.toString()

/** Taps the section header or ticks the item of that name. */
internal fun RecyclerView.tap(label: String) {
    // The count suffix is ignored, so "Stages (1)" matches "Stages"; first throws when no row has
    // that label.
    val row = rows().first { it.label().substringBefore(" (") == label }
    (row.findViewById<View>(R.id.checkbox_include_tag) ?: row).performClick()
    TestApp.idle()
}

/**
 * single() fails unless exactly one filter sheet is attached to the home activity.
 */
internal fun sheet() = TestApp.home.supportFragmentManager.fragments.filterIsInstance<AdvancedFilterFragment>().single()

/**
 * With the item animator removed, row changes show up in the very next layout rather than after an
 * animation.
 */
internal fun sheetList(): RecyclerView = sheet().dialog!!.findViewById<RecyclerView>(R.id.filterListView).apply { itemAnimator = null }

internal fun press(button: Int) {
    sheet().dialog!!.findViewById<View>(button).performClick()
    TestApp.idle()
}

@RunWith(RobolectricTestRunner::class)
class AdvancedFilterTest {

    private lateinit var vm: LineupViewModel

    /** Day 1: performance i by artist i, odd ones on Main, even ones on Club; returns the ids shown. */
    private fun lineup(): () -> List<Int> {
        // The day runs from 10:00 to 04:00 UTC on the next day; Main has priority 1 and Club
        // priority 2.
        TestApp.store(EditionDate().apply { id = 1; start_date = "2026-07-01T10:00:00Z"; end_date = "2026-07-02T04:00:00Z" },
            Stage().apply { id = 1; name = "Main"; priority = 1 }, Stage().apply { id = 2; name = "Club"; priority = 2 })
        // stage_id = 2 - i % 2 puts performances 1 and 3 on stage 1 (Main) and 2 and 4 on stage 2
        // (Club), starting at 11:00 through 14:00.
        for (i in 1..4) TestApp.store(Artist().apply { id = i },
            Performance().apply { id = i; artist_id = i; stage_id = 2 - i % 2; start_time = "2026-07-01T1$i:00:00Z" })
        // Tagging artist 1 "rock" gives the sheet a Genre section with one tag.
        tag(1, "rock", "genre", "artist" to 1)
        TestApp.open("briterio://stages")
        vm = ViewModelSingleton[TestApp.home, LineupViewModel::class.java]
        vm.hasLineup(1, null, null)
        // An observer keeps lineupData active, so its value is filled in for the reader returned
        // below.
        vm.lineupData.observeForever {}
        // Reads the current value on every call, so later calls see the filter changes that were
        // applied.
        return { vm.lineupData.value!!.map { it.id } }
    }

    private fun showSheet(viewModel: Class<*> = LineupViewModel::class.java) {
        AdvancedFilterFragment().apply { arguments = bundleOf(AdvancedFilterFragment.ARG_VIEWMODEL to viewModel.name) }
            .show(TestApp.home.supportFragmentManager, null)
        TestApp.idle()
    }

    @Test
    fun saveAppliesStagesAndFavouritesCloseKeepsDeleteResets() {
        val shown = lineup()
        DataProviders.from(TestApp.app).get(FavoritesDataProvider::class.java).run { setBookmarkedPerformance(2, true); setBookmarkedPerformance(3, true) }
        showSheet()
        sheetList().tap("Club")
        // Row 1 is the Stages header, which shows the number of picked stages in brackets.
        assertEquals("Stages (1)", sheetList().rows()[1].label())
        sheet().dismiss()
        TestApp.idle()
        assertEquals(listOf(1, 2, 3, 4), shown())
        assertFalse(vm.isFilterActive())
        assertFalse(vm.showFavoritesOnly.hasObservers()) // the closed sheet's toggle lets go

        showSheet()
        // Row 0 holds the favourites toggle.
        sheetList().rows()[0].findViewById<View>(R.id.btnfavoritesToggle).performClick()
        TestApp.idle()
        press(R.id.buttonSave)
        assertEquals(listOf(2), shown())
        showSheet()
        press(R.id.btnDelete)
        assertEquals(listOf(1, 2, 3, 4), shown())
        assertEquals("Stages", sheetList().rows()[1].label())
    }

    @Test
    fun poiCategories() {
        // Map "m" has two listed categories with one POI each.
        TestApp.store(Category().apply { id = 1; name = "Food"; mapId = "m"; showInList = true; priority = 1 },
            Category().apply { id = 2; name = "Bars"; mapId = "m"; showInList = true; priority = 2 },
            Poi().apply { id = 1; map_id = "m"; category_id = "1" }, Poi().apply { id = 2; map_id = "m"; category_id = "2" })
        TestApp.open("briterio://stages")
        val categories = ViewModelSingleton[TestApp.home, ExploreViewModel::class.java].loadCategories("m")
        categories.observeForever {}
        TestApp.idle()
        showSheet(ExploreViewModel::class.java)
        sheetList().tap("Bars")
        press(R.id.buttonSave)
        // Saving with Bars ticked narrows the loaded categories to Bars alone.
        assertEquals(listOf("Bars"), categories.value!!.map { it.name })
    }

    @Test
    fun draggingAStageSavesItsOrderCollapsedRowsDoNotDrag() {
        lineup()
        showSheet()
        // The ItemTouchHelper counts among the item decorations, so an equal count after the
        // restart shows it was not attached a second time.
        val helpers = sheetList().itemDecorationCount
        TestApp.controller.pause().stop().restart().resume() // the app comes back: the sheet starts again
        TestApp.idle()
        val list = sheetList()
        assertEquals(helpers, list.itemDecorationCount)
        list.rows() // favourites, Stages, Main, Club, Genre
        // A new callback over the same adapter is used to ask for movement flags and to move rows
        // directly.
        val drag = SimpleItemTouchHelperCallback(list.adapter as AdvancedFilterListAdapter)
        fun holder(position: Int) = list.findViewHolderForAdapterPosition(position)!!
        fun flags(position: Int) = drag.getMovementFlags(list, holder(position))
        // Club at row 3 may be dragged up and down, while the Genre header at row 4 gets no flags.
        assertEquals(listOf(ItemTouchHelper.Callback.makeMovementFlags(UP or DOWN, 0), 0), listOf(flags(3), flags(4)))

        // Moving Club onto Main's row stores the stage order by id as [2, 1], and the rows follow
        // that order.
        drag.onMove(list, holder(3), holder(2))
        assertEquals(listOf(2, 1), UserPreferences.getOrderedScheduleStages(TestApp.app))
        assertEquals(listOf("Club", "Main"), list.rows().subList(2, 4).map { it.label() })

        // Collapsing Stages and expanding Genre leaves only the header and tag rows at positions 2
        // and 3, and neither of them can be dragged.
        list.tap("Stages")
        list.tap("Genre")
        list.rows() // favourites, Stages, Genre, rock
        assertEquals(listOf(0, 0), listOf(flags(2), flags(3)))
    }
}
