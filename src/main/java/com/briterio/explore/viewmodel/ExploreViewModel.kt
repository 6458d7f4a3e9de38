/*
 * Loads the POIs of one map and keeps the full list in a live value, which a mediator narrows with
 * filterPois; a second mediator turns each filtered list into distinct categories. loadCategories
 * fills categoryMap before it publishes the POIs, so the category mediator can resolve them, and
 * any change of the advanced filter state re-emits the full list to re-run filtering. Maps are
 * fetched once per id and cached.
 */
package com.briterio.explore.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.model.provider.DataProviders
import com.briterio.fullmap.model.provider.MapOptionsProvider
import com.briterio.fullmap.model.repository.DynamicMap
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.briterio.pois.model.provider.PoiDataProvider

class ExploreViewModel(app: Application) : AdvanceFilterViewModel(app) {

    private val poiDataProvider: PoiDataProvider = DataProviders.from(app).get(PoiDataProvider::class.java)
    private val mapDataProvider: MapOptionsProvider = DataProviders.from(app).get(MapOptionsProvider::class.java)

    /**
     * Holds only maps that were found, keyed by map id.
     */
    private var dynamicMapCache: MutableMap<String, DynamicMap> = mutableMapOf()

    private var _fullPoiData = MutableLiveData<List<Poi>>()
    private val poiData = MediatorLiveData<List<Poi>>().apply {
        addSource(_fullPoiData) {
            value = filterPois(it)
        }
    }

    var categoryMap = emptyMap<String, Category>()
    private val categoryData = MediatorLiveData<List<Category>>().apply {
        addSource(poiData) {
            value = it
                .mapNotNull {
                    // POIs whose category is not in categoryMap, such as categories hidden from
                    // the list, contribute nothing.
                    categoryMap[it.category_id]
                }
                .distinctBy {
                    it.id
                }
                .sortedWith(compareBy(Category::priority, Category::name))
        }
    }

    init {
        _advancedFilterState.observeForever {
            // Re-setting the same list notifies poiData again, so the POIs are filtered anew under
            // the changed filter state.
            _fullPoiData.value = _fullPoiData.value
        }
    }

    public fun loadCategories(mapId: String): LiveData<List<Category>> {
        val pois = poiDataProvider.getPoisForMap(mapId)

        // Load the categories
        val categories = pois
            .distinctBy { it.category_id }
            .mapNotNull { poi ->
                poiDataProvider.findCategoryById(poi.category_id)
            }
            .filter { it.showInList }
            .sortedBy { it.priority }

        // Put them in a dictionary by id
        categoryMap = categories.associateBy { it.id.toString() }

        // Collect the linked tags
        val allTags = pois
            .flatMap { it.linkedTags }
            .distinctBy { it.id }

        // Refresh the liveData, this will trigger an update of the filtered data
        _fullPoiData.value = pois

        setFilterData(context, AdvanceFilterViewModel.FilterContext.Poi, allTags, null, categories)

        return categoryData
    }

    fun getPoisForCategory(categoryId: String): List<Poi> {
        // Gives an empty list while no filtered data exists yet.
        return poiData.value?.filter {
            it.category_id == categoryId
        } ?: listOf()
    }

    fun getMap(mapId: String): DynamicMap? {
        // A map the provider returns null for is not cached, so it is requested again on the next
        // call.
        if (dynamicMapCache[mapId] == null) {
            val map = mapDataProvider.getMap(mapId)
            if (map != null) {
                dynamicMapCache[mapId] = map
            }
        }
        return dynamicMapCache[mapId]
    }
}
