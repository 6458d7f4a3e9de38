/*
 * Holds the points of interest for one map and exposes them after the advanced filter is applied.
 * loadPoisForMap reads map POIs, user POIs and categories on the IO dispatcher, builds filter data
 * from the categories and tags in use, converts everything to MapPoi and posts it to the raw list.
 * poiList mirrors that raw list through filterMapPois. Any change to the filter state re-sends the
 * raw value, so the mediator filters again. addPoi and removePoi replace the raw list with an
 * edited copy.
 */
package com.briterio.fullmap.presenter

import android.app.Application
import android.util.SparseArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.model.provider.DataProviders
import com.briterio.fullmap.model.provider.MapOptionsProvider
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.provider.PoiDataProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapViewModel(app: Application) : AdvanceFilterViewModel(app) {

    private val poiDataProvider = DataProviders.from(app).get(PoiDataProvider::class.java)
    private val favoritesDataProvider = DataProviders.from(app).get(FavoritesDataProvider::class.java)

    /**
     * Keyed by integer category id and filled on the IO thread during loading; entries are never
     * cleared, so a later load for another map keeps earlier categories.
     */
    val categories = SparseArray<Category>()

    private val _poiList = MutableLiveData<List<MapPresenter.MapPoi>>(emptyList())
    val poiList = MediatorLiveData<List<MapPresenter.MapPoi>>().apply {
        addSource(_poiList) { value = filterMapPois(it) }
    }

    init {
        // Refresh poiList value fetch from the source so the filter
        // is applied in poiList mediator
        advancedFilterState.observeForever {
            _poiList.value = _poiList.value
        }
    }

    fun addPoi(poi: MapPresenter.MapPoi) {
        // Edits a copy and assigns a new list so the mediator sees a fresh value and runs the
        // filter again.
        val list = _poiList.value?.toMutableList() ?: mutableListOf()
        list += poi
        _poiList.value = list
    }

    fun removePoi(poi: MapPresenter.MapPoi) {
        val list = _poiList.value?.toMutableList() ?: mutableListOf()
        // Removes only the first equal element; if the POI is absent the list is re-posted
        // unchanged.
        list -= poi
        _poiList.value = list
    }

    /**
     * Returns poiList immediately; the loaded POIs arrive later through postValue, so observers
     * first see the previous content.
     */
    fun loadPoisForMap(mapId: String): LiveData<List<MapPresenter.MapPoi>> = poiList.apply {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val pois = poiDataProvider.getPoisForMap(mapId)
                val userPois = poiDataProvider.listUserPoisForMap(mapId)

                poiDataProvider.getAllCategories(mapId).forEach { categories.put(it.id, it) }

                // Generate the filter categories from the pois
                val categoryIds = mutableSetOf<String>()
                // Set.add returns false for repeats, so only the first POI per category id
                // survives; ids "3", "3", "x" yield lookups for "3" and "x".
                val usedCategories = pois
                        .filter { poi -> categoryIds.add(poi.category_id) }
                        .mapNotNull {
                            // If the category_id is an int, look it up in the loaded categories first,
                            // otherwise ask the provider for it.
                            if(it.category_id.toIntOrNull() != null) {
                                categories.get(it.category_id.toInt()) ?: poiDataProvider.findCategoryById(it.category_id)
                            }
                            else {
                                poiDataProvider.findCategoryById(it.category_id)
                            }
                        }

                        .filter { category -> category.showMarker }
                        .sortedWith(compareBy<Category>({ it.priority }, { it.name }))

                // Keeps the first tag seen for each id across all POIs.
                val allTags = pois.flatMap { poi -> poi.linkedTags }
                        .distinctBy { tag -> tag.id }

                setFilterData(context, AdvanceFilterViewModel.FilterContext.Poi, allTags, categories = usedCategories)

                val mapOptionsProvider = DataProviders.from(context).get(MapOptionsProvider::class.java)
                val map = mapOptionsProvider.getMap(mapId)

                // POIs for which MapPoi.from returns null are left off the map.
                val mapPois: MutableList<MapPresenter.MapPoi> = pois.mapNotNull {
                    MapPresenter.MapPoi.from(context, it, categories, map)
                }.toMutableList()

                val mapUserPois: MutableList<MapPresenter.MapPoi> = userPois.map {
                    MapPresenter.MapPoi.from(context, it)
                }.toMutableList()

                // postValue is required off the main thread; user POIs always follow the map POIs.
                _poiList.postValue(mapPois + mapUserPois)
            }
        }
    }

    private fun filterMapPois(mapPois: List<MapPresenter.MapPoi>): List<MapPresenter.MapPoi> {
        // With no filter state yet, the list passes through unfiltered.
        val state = advancedFilterState.value ?: return mapPois

        // Filter by favorites if option is selected
        var result = mapPois
        // The filters combine as AND: favorites, then categories, then tags, each narrowing the
        // previous result.
        if (state.favoritesOnly) {
            val bookmarks = favoritesDataProvider.bookmarkedPoiIds
            result = result.filter { poi -> poi.getPoiId() in bookmarks }
        }

        // First and simple filter by categories
        val categories = state.categories.map { it.id.toString() }
        if(categories.isNotEmpty()) {
            result = result.filter { poi -> poi.category?.id.toString() in categories }
        }

        val tags = state.tags.map { it.slug }
        if(tags.isNotEmpty()) {
            // A POI passes if any of its tags is selected; POIs with null tags are excluded
            // whenever a tag is chosen.
            result = result.filter { poi ->
                poi.linkedTags?.any { tag -> tag.slug in tags } ?: false
            }
        }

        return result
    }

}
