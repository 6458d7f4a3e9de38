/*
 * Checks the explore screen for a map. Each tab and ViewPager page is one listed category, and
 * each row shows a POI's name and category. The @Before method stores the categories and POIs.
 * Helpers read the tab texts and lay out each CategoryView page to collect its rows, compared as a
 * set so the order of the pages among the pager's children does not matter. The tests cover tabs
 * and pages, analytics after the data is reloaded, the favourites filter driven by bookmarks, and
 * a map with no listed POIs.
 */
package com.briterio.explore

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.R as BaseR
import com.briterio.base.model.model.Image
import com.briterio.base.model.provider.DataProviders
import com.briterio.explore.view.CategoryView
import com.briterio.explore.viewmodel.ExploreViewModel
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.briterio.pois.view.PoiView
import com.briterio.pois.view.SimplePoiView
import com.briterio.test.TestApp
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    /** Map 3: Food (Burger, Wok), Bars (Ale, with a list image), Hidden (not listed); map 4: Far. */
    @Before
    fun pois() {
        // Every category belongs to map "3".
        fun category(id: Int, name: String, priority: Int, listed: Boolean = true) = Category().apply {
            this.id = id; mapId = "3"; this.name = name; this.priority = priority; showInList = listed
        }
        fun poi(id: Int, name: String, category: Int, map: String = "3") = Poi().apply {
            this.id = id; this.name = name; category_id = "$category"; map_id = map
        }
        // Bars (priority 1) sorts before Food (priority 2); Hidden is not listed, and Far belongs
        // to map 4.
        TestApp.store(category(1, "Food", 2), category(2, "Bars", 1), category(3, "Hidden", 0, listed = false),
            poi(11, "Wok", 1), poi(12, "Burger", 1), poi(13, "Secret", 3), poi(14, "Far", 1, map = "4"),
            poi(15, "Ale", 2).apply { list_background_image = listOf(Image().apply { url = "http://127.0.0.1:1/ale.png" }) })
    }

    private val view get() = TestApp.shown()!!.requireView()
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun tabs() = view.findViewById<TabLayout>(R.id.tabs).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** Each page's rows, laid out anew: name and category. */
    private fun pages() = view.findViewById<ViewPager>(R.id.pager).children.filterIsInstance<CategoryView>().map { page ->
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        // A row reads as "name/category text", for example "Wok/Food".
        page.children.map { row -> row.findViewById<TextView>(BaseR.id.txt_name).text.toString() + "/" + row.findViewById<TextView>(BaseR.id.txt_body).text }.toList()
    }.toSet()

    @Test
    fun showsOneTabAndPagePerListedCategory() {
        TestApp.open("briterio://explore/3")
        // Tabs follow category priority, and Hidden, with Secret under it, is left out; Far is on
        // another map.
        assertEquals(listOf("Bars", "Food"), tabs())
        assertEquals(setOf(listOf("Ale/Bars"), listOf("Burger/Food", "Wok/Food")), pages())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tabs).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.empty_container).visibility)
        // the POI with a list image gets the partner row
        val rows = view.findViewById<ViewPager>(R.id.pager).children.filterIsInstance<CategoryView>().flatMap { it.children }
        // Ale, which has a list image, is the one row whose class differs from the others.
        assertEquals(setOf(PoiView::class.java, SimplePoiView::class.java), rows.map { it.javaClass }.toSet())

        // the categories come again (a stored filter); a page picked is still tracked once
        ViewModelSingleton.get(TestApp.home, ExploreViewModel::class.java).storeFilterState()
        TestApp.idle()
        view.findViewById<ViewPager>(R.id.pager).currentItem = 1
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("poi_category") })
    }

    @Test
    fun bookmarksNarrowTheFavouritesFilterUntilNothingIsLeft() {
        TestApp.open("briterio://explore/3")
        // Laying out the pages first makes Wok's row and its bookmark button exist.
        pages()
        val wok = view.findViewById<ViewPager>(R.id.pager).children.filterIsInstance<CategoryView>()
            .flatMap { it.children }.first { it.findViewById<TextView>(BaseR.id.txt_name).text == "Wok" }
        val bookmark = wok.findViewById<View>(BaseR.id.btn_favorite)
        bookmark.performClick()
        // Bookmarking Wok stores only its id, 11.
        assertEquals(listOf(11), DataProviders.from(TestApp.app).get(FavoritesDataProvider::class.java).getBookmarkedPoiIds().toList())

        val filter = ViewModelSingleton.get(TestApp.home, ExploreViewModel::class.java)
        filter.setShowFavoritesOnly(true)
        TestApp.idle()
        filter.storeFilterState()
        TestApp.idle()
        // Only Food holds a bookmarked POI, and with a single tab the tab bar is hidden.
        assertEquals(listOf("Food"), tabs())
        assertEquals(setOf(listOf("Wok/Food")), pages())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tabs).visibility)

        // Removing the bookmark leaves nothing under the favourites filter, so the filter's empty
        // text shows.
        bookmark.performClick()
        filter.storeFilterState()
        TestApp.idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.empty_container).visibility)
        assertEquals("No matches", text(R.id.empty_title))
        assertEquals("No place matches your filter.", text(R.id.empty_body))
    }

    @Test
    fun aMapWithoutListedPoisShowsTheEmptyText() {
        // Map 9 has no categories, so the pager is hidden and the map's own empty text shows.
        TestApp.open("briterio://explore/9")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.empty_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.pager).visibility)
        assertEquals("Nothing here yet", text(R.id.empty_title))
        assertEquals("The places of this map are coming soon.", text(R.id.empty_body))
    }
}
