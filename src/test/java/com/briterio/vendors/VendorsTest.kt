/*
 * Tests the vendor list in its grid and list forms, the empty texts, and the vendor detail with
 * its tags, biography and favourite button. Screens are opened by link through TestApp, and rows
 * are read after a forced layout at 1080 by 1920 px so the RecyclerView has attached them.
 */
package com.briterio.vendors

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.model.model.Image
import com.briterio.base.model.provider.DataProviders
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import com.briterio.test.TestApp
import com.briterio.vendor.model.entity.Vendor
import com.briterio.vendors.fragment.VendorDetailFragment
import com.briterio.vendors.fragment.VendorsFragment
import com.briterio.vendors.viewmodel.VendorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VendorsTest {

    private fun vendor(id: Int, name: String?) = Vendor().apply { this.id = id; this.name = name }

    private fun view(id: Int): View = TestApp.shown()!!.requireView().findViewById(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** The rows of the vendor list, laid out anew. */
    private fun rows(): List<View> = (view(R.id.explore_vendor) as RecyclerView).run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        children.toList()
    }

    private fun titles() = rows().map { it.findViewById<TextView>(R.id.txt_title).text.toString() }

    @Test
    fun showsGridAndListAndOpensTheDetail() {
        TestApp.store(vendor(1, "apple"), vendor(2, "Avocado"), vendor(3, "Bakery"), vendor(4, null))

        TestApp.open("briterio://vendors?VendorsFragment.ListType=list")
        // The list form groups vendors under first-letter headers regardless of case, so "apple"
        // sits under A; the unnamed vendor comes last, under a "null" header with an empty title.
        assertEquals(listOf("A", "apple", "Avocado", "B", "Bakery", "null", ""), titles())

        TestApp.open("briterio://vendors?nav_title=Food")
        assertEquals("Food", text(R.id.txt_toolbar_title))
        // The grid sorts by the plain string: the empty title of the unnamed vendor comes first,
        // then uppercase before lowercase, so "apple" is last. Row 2 is therefore Bakery, id 3.
        assertEquals(listOf("", "Avocado", "Bakery", "apple"), titles())
        rows()[2].performClick()
        val detail = TestApp.shown() as VendorDetailFragment
        assertEquals("3", detail.requireArguments().getString("vendorId"))
        assertEquals("Bakery", text(R.id.txt_toolbar_title))

        TestApp.open("briterio://vendors/4") // a vendor without a name
        // The toolbar title is empty, not "null".
        assertEquals("", text(R.id.txt_toolbar_title))
    }

    @Test
    fun tellsWhyTheListIsEmpty() {
        TestApp.open("briterio://vendors")
        assertEquals(View.VISIBLE, view(R.id.empty_container).visibility)
        assertEquals("No vendors yet", text(R.id.empty_title))

        TestApp.store(vendor(1, "Bakery"))
        TestApp.open("briterio://vendors")
        assertEquals(View.GONE, view(R.id.empty_container).visibility)
        // Favourites-only with no favourite stored filters out the only vendor; the looper is
        // idled before the filter state is stored.
        ViewModelSingleton.get(TestApp.home, VendorViewModel::class.java).apply {
            setShowFavoritesOnly(true)
            TestApp.idle()
            storeFilterState()
        }
        assertEquals(View.GONE, view(R.id.explore_vendor).visibility)
        assertEquals("No matches", text(R.id.empty_title))
        assertEquals("No vendor matches your filter.", text(R.id.empty_body))
        // Destroys a vendor list that never got a view; the test fails if that throws.
        TestApp.destroyWithoutView(VendorsFragment()) // a page never shown closes too
    }

    @Test
    fun showsTheVendorAndStoresItAsFavourite() {
        TestApp.store(
            vendor(7, " Burger Bar ").apply { image = Image(); biography = "<p>Beef</p>"; show_section_titles = true },
            Tag().apply { id = 1; name = "Food"; slug = "food" },
            EntityTagLink().apply { id = 1; tag_id = 1; entity_type = "vendor"; entity_id = "7" })

        TestApp.open("briterio://vendors/7")
        val header = view(R.id.view_vendor)
        // The name is shown trimmed.
        assertEquals("Burger Bar", header.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals(listOf("Food"), (view(R.id.tagsFlowLayout) as ViewGroup).children.map { (it as TextView).text.toString() }.toList())
        // The biography and its section title show; the socials header stays hidden because the
        // vendor has none set.
        assertEquals(View.VISIBLE, view(R.id.webViewBiography).visibility)
        assertEquals(View.VISIBLE, view(R.id.headerBiography).visibility)
        assertEquals(View.GONE, view(R.id.headerSocials).visibility)

        val favorites = DataProviders.from(TestApp.app).get(FavoritesDataProvider::class.java)
        val button = header.findViewById<View>(R.id.btn_favorite_vendor)
        // The click stores the bookmark at once, but the button's selected state changes only
        // after the main looper runs its posted work.
        button.performClick()
        assertTrue(favorites.isBookmarkedVendor(7))
        assertFalse(button.isSelected)
        TestApp.idle()
        assertTrue(button.isSelected)
        // A second click removes the bookmark and, after idling, the selection.
        button.performClick()
        TestApp.idle()
        assertFalse(favorites.isBookmarkedVendor(7) || button.isSelected)
    }
}
