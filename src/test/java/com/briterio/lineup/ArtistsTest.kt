/*
 * Checks the artists list opened by deep link on the home screen. It covers the grid and A-to-Z
 * list layouts, filtering through link parameters or through the shared ArtistViewModel, and the
 * empty texts. Four artists are stored, with Cher and Abba tagged pop. Each list is expected
 * sorted by name.
 */
package com.briterio.lineup

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.advancedfilter.entity.FilterItem
import com.briterio.lineup.artist.fragment.ArtistsFragment
import com.briterio.lineup.artist.viewmodel.ArtistViewModel
import com.briterio.performers.model.database.entity.Artist
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArtistsTest {

    private val pop = Tag().apply { id = 1; slug = "pop"; filter = true; category = "genre" }

    /**
     * Ids follow list order (Cher 1, Abba 2, Beck 3, Adele 4), and the tag links point to artists
     * 1 and 2, so pop covers Cher and Abba.
     */
    private fun storeArtists() = TestApp.store(pop,
        *listOf("Cher", "Abba", "Beck", "Adele").mapIndexed { i, name -> Artist().apply { id = i + 1; this.name = name } }.toTypedArray(),
        *listOf(1, 2).map { artist -> EntityTagLink().apply { id = artist; tag_id = 1; entity_type = "artist"; entity_id = "$artist" } }.toTypedArray())

    private val list get() = TestApp.home.findViewById<RecyclerView>(R.id.explore_lineup)

    /** The texts of the rows shown, or null when the list is hidden. */
    private fun rows(): List<String>? {
        if (!list.isShown) return null
        val size = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 5000, 5000)
        return list.children.map { it.findViewById<TextView>(R.id.txt_title).text.toString() }.toList()
    }

    private fun text(id: Int) = TestApp.home.findViewById<TextView>(id).text.toString()

    /**
     * The selection takes effect through storeFilterState, then idle lets the list update before
     * rows are read.
     */
    private fun applyFilter(item: FilterItem) {
        ViewModelSingleton.get(TestApp.home, ArtistViewModel::class.java).apply { selectFilterItem(item); storeFilterState() }
        TestApp.idle()
    }

    @Test
    fun gridOrAToZList() {
        storeArtists()
        TestApp.open("briterio://artists")
        assertTrue(list.layoutManager is GridLayoutManager)
        assertEquals(listOf("Abba", "Adele", "Beck", "Cher"), rows())

        TestApp.open("briterio://artists?ArtistsFragment.ListType=list")
        // With ListType=list, a letter row comes before each initial's group of artists.
        assertEquals(listOf("A", "Abba", "Adele", "B", "Beck", "C", "Cher"), rows())
    }

    @Test
    fun filtersAndEmptyTexts() {
        TestApp.open("briterio://artists")
        assertEquals(null, rows())
        assertEquals("No artists yet", text(R.id.empty_title))

        storeArtists()
        // Exclude mode keeps only the artists without the pop tag.
        TestApp.open("briterio://artists?filter=pop&mode=exclude")
        assertEquals(listOf("Adele", "Beck"), rows())

        TestApp.open("briterio://artists")
        applyFilter(FilterItem.TagItem(pop))
        assertEquals(listOf("Abba", "Cher"), rows())
        // No stored artist carries this tag, so the list is expected to hide and the filtered
        // empty texts to show.
        applyFilter(FilterItem.TagItem(Tag().apply { id = 2; slug = "jazz"; category = "country" }))
        assertEquals(null, rows())
        assertEquals("No matches" to "No artist matches your filter.", text(R.id.empty_title) to text(R.id.empty_body))
    }

    @Test
    fun closesWithoutEverHavingShown() {
        TestApp.open("briterio://artists")
        // Destroying a fragment whose view was never created must not throw; the test has no
        // assertion beyond that.
        TestApp.destroyWithoutView(ArtistsFragment())
    }
}
