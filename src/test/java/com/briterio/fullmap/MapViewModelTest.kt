/*
 * Runs the map view model against a store holding two marker categories, a filterable tag, four
 * POIs and one user pin on map "3". It then checks the loaded list, the pin's removal, and each
 * filter narrowing the list. A filter is applied only after storeFilterState. Each filter round
 * starts from reset, so earlier selections don't carry over.
 */
package com.briterio.fullmap

import com.briterio.advancedfilter.entity.FilterItem
import com.briterio.base.model.provider.DataProviders
import com.briterio.fullmap.presenter.MapPresenter
import com.briterio.fullmap.presenter.MapViewModel
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.briterio.pois.model.database.entity.UserPoi
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {

    @Test
    fun loadsThePlacedPoisAndPinsAndFiltersThemByCategoryTagAndFavourites() {
        val food = Category().apply { id = 1; mapId = "3"; name = "Food"; showMarker = true }
        val bars = Category().apply { id = 2; mapId = "3"; name = "Bars"; showMarker = true }
        val vegan = Tag().apply { id = 7; slug = "vegan"; filter = true }
        // Only placed POIs get coordinates; unplaced ones are expected to be left out of the
        // loaded list, as P3 is below.
        fun poi(id: Int, category: Int, placed: Boolean = true) = Poi().apply {
            this.id = id; name = "P$id"; category_id = "$category"; map_id = "3"
            if (placed) { latitude = 51.0; longitude = 4.0 }
        }
        val pin = UserPoi().apply { id = "pin"; map_id = "3" }
        // The tag link attaches the vegan tag to P4 alone, through entity_type "poi" and entity id
        // "4", so the tag filter is expected to leave [4].
        TestApp.store(food, bars, vegan, poi(1, 1), poi(2, 2), poi(3, 1, placed = false), poi(4, 1), pin,
            EntityTagLink().apply { id = 1; tag_id = 7; entity_type = "poi"; entity_id = "4" })
        // P1 is bookmarked, so the favourites filter at the end is expected to leave [1].
        DataProviders.from(TestApp.app).get(FavoritesDataProvider::class.java).setBookmarkedPoi(1, true)

        val model = MapViewModel(TestApp.app)
        val pois = model.loadPoisForMap("3").apply { observeForever {} }
        // Loading completes asynchronously; four entries means P1, P2, P4 and the pin have
        // arrived.
        TestApp.waitFor { pois.value!!.size == 4 }
        fun ids() = pois.value!!.map { it.getPoiId() }
        // P3 has no place on the map; the pin has no POI id and no category
        assertEquals(listOf(1, 2, 4, null), ids())
        assertEquals(listOf("Food", "Bars", "Food", null), pois.value!!.map { it.category?.name })

        model.removePoi(MapPresenter.MapPoi.from(TestApp.app, pin))
        assertEquals(listOf(1, 2, 4), ids())

        // Resetting first makes each expected list reflect this one filter alone.
        fun only(item: FilterItem) {
            model.reset()
            model.selectFilterItem(item)
            model.storeFilterState()
        }
        only(FilterItem.CategoryItem(food))
        assertEquals(listOf(1, 4), ids())
        only(FilterItem.TagItem(vegan))
        assertEquals(listOf(4), ids())

        model.reset()
        model.setShowFavoritesOnly(true)
        TestApp.idle()
        model.storeFilterState()
        assertEquals(listOf(1), ids())
    }
}
