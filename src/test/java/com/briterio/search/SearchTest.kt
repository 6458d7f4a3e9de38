/*
 * Tests the search screen over stored artists, stages, places, vendors and a tag linked to a
 * vendor. Typing in the toolbar's SearchView searches only after a delay, which debounce lets pass
 * on the main looper; results reads each shown row as its title with its kind in brackets. Further
 * tests cover a search started by link with a context, two screens sharing one presenter, and a
 * tapped tag.
 */
package com.briterio.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briterio.base.R
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Stage
import com.briterio.pois.model.database.entity.Poi
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import com.briterio.test.TestApp
import com.briterio.vendor.model.entity.Vendor
import com.briterio.search.view.SearchFragment
import com.briterio.vendors.fragment.VendorDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun content() {
        TestApp.store(
            Artist().apply { id = 1; name = "Rock Hero" }, Stage().apply { id = 2; name = "Rock Stage" },
            Poi().apply { id = 3; name = "Rock Bar"; map_id = "m" }, Vendor().apply { id = 4; name = "Rock Burgers" },
            Vendor().apply { id = 5; name = "Jazz Grill" }, Tag().apply { id = 1; name = "Jazz"; slug = "jazz" },
            EntityTagLink().apply { id = 1; tag_id = 1; entity_type = "vendor"; entity_id = "5" })
    }

    private fun view(id: Int): View = TestApp.shown()!!.requireView().findViewById(id)

    /**
     * The SearchView is the action view of the toolbar's search item on the screen currently
     * shown.
     */
    private val searchView get() = (view(R.id.toolbar) as Toolbar).menu.findItem(R.id.action_search).actionView as SearchView

    /**
     * Advances the main looper's clock by 500 ms and runs what falls due, which the delayed search
     * needs.
     */
    private fun debounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The result rows as "title (kind)", laid out anew. */
    private fun rows(): List<View> = (view(R.id.list_results) as RecyclerView).run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        children.toList()
    }

    /**
     * A hidden result list counts as no results, whatever rows it still holds.
     */
    private fun results() = if (view(R.id.list_results).visibility != View.VISIBLE) emptyList() else
        rows().map { "${it.findViewById<TextView>(R.id.txtTitle).text} (${it.findViewById<TextView>(R.id.txtSubtitle).text})" }

    private fun empty() = (view(R.id.txtEmptyTitle) as TextView).text.toString()

    @Test
    fun searchesEveryKindAfterTypingAndOpensAVendor() {
        TestApp.open("briterio://search")
        assertEquals("Find anything", empty())
        searchView.setQuery("rock", false)
        // Nothing is shown yet, because the delay has not passed.
        assertEquals(emptyList<String>(), results())
        debounce()
        // Without a context, the kinds come in the order artist, stage, place, vendor.
        assertEquals(listOf("Rock Hero (Artist)", "Rock Stage (Stage)", "Rock Bar (Place)", "Rock Burgers (Vendor)"), results())

        searchView.setQuery("polka", false)
        debounce()
        assertEquals("No results", empty())

        searchView.setQuery("burg", false)
        debounce()
        rows()[0].performClick()
        assertEquals("4", (TestApp.shown() as VendorDetailFragment).requireArguments().getString("vendorId"))
    }

    @Test
    fun searchesTheTermAtOnceInTheOrderOfItsContext() {
        // as the first search screen of the app: the shared presenter has never had a view
        SearchFragment::class.java.getDeclaredField("mSearchPresenter").apply { isAccessible = true }.get(null).let { presenter ->
            presenter.javaClass.getDeclaredField("mHandler").apply { isAccessible = true }.set(presenter, null)
        }
        // With the handler of the static presenter nulled, the presenter has never been attached
        // to a view. The term in the link must then be searched at once, without debounce, and
        // with context=vendor the kinds come in the reverse of the default order.
        TestApp.open("briterio://search?term=rock&context=vendor")
        assertEquals(listOf("Rock Burgers (Vendor)", "Rock Bar (Place)", "Rock Stage (Stage)", "Rock Hero (Artist)"), results())
    }

    @Test
    fun aNewerScreenKeepsSearchingWhenAnOlderOneCloses() {
        val older = TestApp.open("briterio://search")!!
        // Both screens share the presenter: the newer one is added before the older one is
        // removed, and the newer one must keep getting results.
        TestApp.home.supportFragmentManager.run {
            beginTransaction().add(R.id.content, SearchFragment()).commitNow()
            beginTransaction().remove(older).commitNow()
        }
        searchView.setQuery("jazz", false)
        debounce()
        assertEquals(listOf("Jazz Grill (Vendor)"), results())
    }

    @Test
    fun searchesTheNameOfATappedTag() {
        TestApp.open("briterio://search")
        (view(R.id.searchTags) as ViewGroup).getChildAt(0).performClick()
        // Tapping the first tag chip puts the tag's name, not its slug, in the query.
        assertEquals("Jazz", searchView.query.toString())
        debounce()
        assertEquals(listOf("Jazz Grill (Vendor)"), results())
    }
}
