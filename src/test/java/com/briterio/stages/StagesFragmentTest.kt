/*
 * Tests the stage list: its order, a title from the link, the tag filter and the empty texts. The
 * filter helper opens the filter sheet from the toolbar item, idles so the sheet shows, taps the
 * given labels and saves.
 */
package com.briterio.stages

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.briterio.advancedfilter.label
import com.briterio.advancedfilter.press
import com.briterio.advancedfilter.rows
import com.briterio.advancedfilter.sheetList
import com.briterio.advancedfilter.tag
import com.briterio.advancedfilter.tap
import com.briterio.base.R
import com.briterio.performers.model.database.entity.Stage
import com.briterio.stages.view.StagesFragment
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StagesFragmentTest {

    private fun stage(id: Int, name: String, priority: Int) = Stage().apply { this.id = id; this.name = name; this.priority = priority }

    /**
     * Casts the shown screen, so the test fails if the link leads elsewhere.
     */
    private fun open(link: String = "briterio://stages") = TestApp.open(link) as StagesFragment

    private fun StagesFragment.names() = requireView().findViewById<RecyclerView>(R.id.listview).rows().map { it.label() }

    private fun StagesFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun StagesFragment.visibility(id: Int) = requireView().findViewById<View>(id).visibility

    private val StagesFragment.filterItem get() = requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.btn_reorder)

    private fun StagesFragment.filter(vararg taps: String) {
        onMenuItemClick(filterItem)
        TestApp.idle()
        taps.forEach { sheetList().tap(it) }
        press(R.id.buttonSave)
    }

    @Test
    fun listsStagesInOrderWithoutFilterWhenUntagged() {
        TestApp.store(stage(1, "Club", 2), stage(2, "Main", 1), stage(3, "Arena", 2))
        val screen = open("briterio://stages?nav_title=Podia")
        assertEquals("Podia", screen.text(R.id.txt_toolbar_title))
        // Stages are sorted by priority, then by name: Arena and Club share priority 2, and Arena
        // comes first even though Club has the lower id.
        assertEquals(listOf("Main", "Arena", "Club"), screen.names())
        // No stage has tags, so the filter item stays hidden.
        assertFalse(screen.filterItem.isVisible)
    }

    @Test
    fun filterTagsMatchAnyInACategoryAndEveryCategory() {
        TestApp.store(stage(1, "Main", 1), stage(2, "Club", 2), stage(3, "Tent", 3), stage(4, "Dome", 4))
        tag(1, "rock", "genre", "stage" to 1, "stage" to 3)
        tag(2, "jazz", "genre", "stage" to 2)
        tag(3, "BE", "country", "stage" to 4)
        val screen = open()
        assertTrue(screen.filterItem.isVisible)
        screen.filter("rock", "jazz")
        // rock and jazz are in the same category, where any match counts: stages 1, 3 and 2.
        assertEquals(listOf("Main", "Club", "Tent"), screen.names())

        screen.filter("Country", "BE")
        // Adding BE from another category, with rock and jazz still selected, requires a stage
        // tagged in both categories; none is, so the list hides.
        assertEquals(View.GONE, screen.visibility(R.id.listview))
        assertEquals("No matches", screen.text(R.id.empty_title))
        assertEquals("No stage matches your filter.", screen.text(R.id.empty_body))
    }

    @Test
    fun emptyTextsWithoutStages() {
        val screen = open()
        assertEquals(View.VISIBLE, screen.visibility(R.id.empty_view))
        assertEquals("No stages yet", screen.text(R.id.empty_title))
        // Adds a StagesFragment held at CREATED and then removes it, so it is destroyed without
        // ever having a view; the test fails if that throws.
        TestApp.destroyWithoutView(StagesFragment()) // a page never shown closes too
    }
}
