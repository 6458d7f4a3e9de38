/*
 * Tests the lineup on the home screen. Its ViewPager's first page lists the performances of all
 * stages with stage names, and each further page lists one stage. The tests also cover the day
 * selector, link arguments, filters and empty texts. The stored festival has two days, two stages
 * and four performances, three of them on day 1, with only Abba tagged pop. Pages are read by
 * instantiating each adapter page and laying it out.
 */
package com.briterio.lineup

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.lineup.performance.adapter.LineupStageAdapter
import com.briterio.lineup.performance.fragment.LineupFragment
import com.briterio.lineup.performance.view.PerformanceGridItemView
import com.briterio.lineup.performance.viewmodel.LineupViewModel
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.database.entity.Stage
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LineupTest {

    private fun date(id: Int) = EditionDate().apply {
        // Each day runs from 12:00 UTC to 06:00 UTC the next day. The string only works while id +
        // 1 is a single digit.
        this.id = id; name = "Day $id"; start_date = "2026-07-0${id}T12:00:00Z"; end_date = "2026-07-0${id + 1}T06:00:00Z"
    }

    /** Artist [name] playing on [stage] on [day], at 18 + [id] o'clock. */
    private fun play(id: Int, name: String, stage: Int, day: Int = 1) = arrayOf(
        Artist().apply { this.id = id; this.name = name },
        Performance().apply { this.id = id; artist_id = id; stage_id = stage; start_time = "2026-07-0${day}T${18 + id}:00:00Z" })

    /**
     * Main has priority 1 and Tent 2; Dido plays on day 2, so day 1 holds Abba, Beck and Cher.
     */
    private fun storeFestival() = TestApp.store(
        date(1), date(2), Stage().apply { id = 1; name = "Main"; priority = 1 }, Stage().apply { id = 2; name = "Tent"; priority = 2 },
        *play(1, "Abba", 1), *play(2, "Beck", 2), *play(3, "Cher", 1), *play(4, "Dido", 2, day = 2),
        Tag().apply { id = 1; slug = "pop"; filter = true; category = "genre" },
        EntityTagLink().apply { id = 1; tag_id = 1; entity_type = "artist"; entity_id = "1" })

    /** The items of a page, laid out. */
    private fun items(page: RecyclerView): List<PerformanceGridItemView> {
        val size = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        page.measure(size, size)
        page.layout(0, 0, 5000, 5000)
        return page.children.map { it as PerformanceGridItemView }.toList()
    }

    /**
     * The stage is appended only when its label is visible; per the assertions, this is on the
     * all-stages page but not on a single stage's page.
     */
    private val PerformanceGridItemView.text
        get() = binding.txtTitle.text.toString() + if (binding.txtStage.isVisible) " @ ${binding.txtStage.text}" else ""

    /** Each page's title and items, as the day shows them. */
    private fun pages(): Map<String, List<String>> {
        val pager = TestApp.home.findViewById<ViewPager>(R.id.pager)
        val adapter = pager.adapter as LineupStageAdapter
        // instantiateItem builds every page, so pages off screen can be read too.
        return (0 until adapter.count).associate { i ->
            adapter.getPageTitle(i) to items(adapter.instantiateItem(pager, i) as RecyclerView).map { it.text }
        }
    }

    /**
     * Gives null when the view is not shown, so a hidden empty text is told apart from an empty
     * one.
     */
    private fun text(id: Int) = TestApp.home.findViewById<TextView>(id).let { if (it.isShown) it.text.toString() else null }

    private fun applyFilter(change: LineupViewModel.() -> Unit) {
        ViewModelSingleton.get(TestApp.home, LineupViewModel::class.java).apply { change(); TestApp.idle(); storeFilterState() }
        TestApp.idle()
    }

    @Test
    fun dayShowsAllStagesThenOnePagePerStage() {
        storeFestival()
        TestApp.open("briterio://lineup")
        assertEquals(mapOf(
            "All stages" to listOf("Abba @ Main", "Beck @ Tent", "Cher @ Main"),
            "Main" to listOf("Abba", "Cher"),
            "Tent" to listOf("Beck")), pages())
        // The tabs are expected to be shown when there are stage pages beyond all stages.
        assertEquals(true, TestApp.home.findViewById<View>(R.id.tabs).isShown)
        // back from a stage to all stages
        TestApp.home.findViewById<ViewPager>(R.id.pager).apply { currentItem = 1; currentItem = 0 }
    }

    @Test
    fun withoutArgumentsTheFirstDayOpens() {
        TestApp.store(date(1), Stage().apply { id = 1; name = "Main" }, *play(1, "Abba", 1)) // one day: no day selector
        TestApp.open("briterio://stages")
        // The fragment gets no arguments, and the first day's lineup is expected.
        TestApp.show(LineupFragment())
        assertEquals(mapOf("All stages" to listOf("Abba @ Main")), pages())
    }

    @Test
    @Config(qualifiers = "ar") // a right-to-left language
    fun rightToLeftAnotherDayKeepsTheStage() {
        storeFestival()
        TestApp.store(*play(5, "Enya", 1, day = 2))
        TestApp.open("briterio://lineup")
        val pager = { TestApp.home.findViewById<ViewPager>(R.id.pager) }
        // Right-to-left reverses the page order, so all stages comes last.
        assertEquals(listOf("Tent", "Main", "All stages"), pages().keys.toList())
        // Index 1 is Main here; on day 2, Enya plays on Main, so the pager is expected to stay on
        // Main after the switch.
        pager().currentItem = 1
        TestApp.home.findViewById<AdapterView<*>>(R.id.dayselector).setSelection(1)
        TestApp.idle()
        assertEquals("Main", pager().adapter!!.getPageTitle(pager().currentItem))
    }

    @Test
    fun anotherDayFromTheSelectorOrTheLink() {
        storeFestival()
        TestApp.open("briterio://lineup")
        val selector = TestApp.home.findViewById<AdapterView<*>>(R.id.dayselector)
        // Selector position 1 is day 2, where only Dido plays.
        selector.setSelection(1)
        TestApp.idle()
        assertEquals(mapOf("All stages" to listOf("Dido @ Tent")), pages())

        // The args.day_id link argument picks day 2 by its id.
        TestApp.open("briterio://lineup?args.day_id=2")
        assertEquals(mapOf("All stages" to listOf("Dido @ Tent")), pages())
    }

    @Test
    fun emptyDayAndFilteredEmptyTexts() {
        TestApp.open("briterio://lineup") // before the edition's days are stored
        TestApp.store(date(1))
        TestApp.open("briterio://lineup")
        assertEquals("No performances yet", text(R.id.empty_title))

        storeFestival()
        TestApp.open("briterio://lineup")
        assertEquals(null, text(R.id.empty_title))
        applyFilter { setShowFavoritesOnly(true) }
        // Nothing is bookmarked, so the favourites filter empties the lineup.
        assertEquals("No matches", text(R.id.empty_title))
        assertEquals("No performance matches your filter.", text(R.id.empty_body))
    }

    @Test
    fun linkFilterAndFilterSheetNarrowTheLineup() {
        storeFestival()
        TestApp.open("briterio://lineup?filter=pop")
        // Only Abba carries the pop tag.
        assertEquals(mapOf("All stages" to listOf("Abba @ Main")), pages())
        TestApp.open("briterio://lineup?filter=pop&mode=exclude")
        assertEquals(listOf("Beck @ Tent", "Cher @ Main"), pages()["All stages"])

        // a bookmarked performance stays under the favourites filter
        TestApp.open("briterio://lineup")
        // Taps Beck's favourite button on the pager's first child page; the favourites filter then
        // leaves only Beck.
        items(TestApp.home.findViewById<ViewPager>(R.id.pager).getChildAt(0) as RecyclerView)
            .first { it.text.startsWith("Beck") }.binding.btnFavorite!!.performClick()
        applyFilter { setShowFavoritesOnly(true) }
        assertEquals(mapOf("All stages" to listOf("Beck @ Tent")), pages())
    }
}
