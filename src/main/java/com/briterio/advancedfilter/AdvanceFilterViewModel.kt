package com.briterio.advancedfilter

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briterio.advancedfilter.entity.AdvancedFilterState
import com.briterio.advancedfilter.entity.FilterItem
import com.briterio.advancedfilter.entity.FilterItemSection
import com.briterio.advancedfilter.entity.SectionType
import com.briterio.base.R
import com.briterio.base.model.preferences.UserPreferences
import com.briterio.base.model.provider.DataProviders
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.database.entity.Stage
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.briterio.tags.entity.Tag
import com.briterio.vendor.model.entity.Vendor

import dev.b3nedikt.restring.Restring

import kotlin.comparisons.compareBy

open class AdvanceFilterViewModel(app: Application) : AndroidViewModel(app) {

    /* Providers */

    private val favoritesDataProvider = DataProviders.from(app).get(FavoritesDataProvider::class.java)

    /**
     * The tag group names below are resolved from this context once, when the view model is
     * created.
     */
    val context = Restring.wrapContext(app.applicationContext)
    private val _showFavoritesOnly = MutableLiveData(false)
    val showFavoritesOnly: LiveData<Boolean> = _showFavoritesOnly
    internal var _filterItemSection = MutableLiveData<List<FilterItemSection>>()
    protected val _advancedFilterState = MutableLiveData<AdvancedFilterState>(AdvancedFilterState())
    val advancedFilterState: LiveData<AdvancedFilterState> = _advancedFilterState

    var filterContext = MutableLiveData<FilterContext>()

    internal val _selectedFilterItems = MutableLiveData<MutableList<FilterItem>>(mutableListOf())

    /**
     * Tag category slug → human-readable group name.
     */
    private val tagFilterGroupNames = mapOf(
        "category" to context.getString(R.string.advanced_filter_section_category),
        "country" to context.getString(R.string.advanced_filter_section_country),
        "food" to context.getString(R.string.advanced_filter_section_food),
        "genre" to context.getString(R.string.advanced_filter_section_genre),
        "other" to context.getString(R.string.advanced_filter_section_other),
        "type" to context.getString(R.string.advanced_filter_section_type)
    )

    // Expanded/collapsed state for categories
    var expandedCategories = mutableSetOf<String>()

    enum class FilterContext {
        Artist, Performance, Stage, Poi, Vendor
    }

    fun setFilterData(
        context: Context,
        filterContext: FilterContext,
        tags: List<Tag>? = null,
        stages: List<Stage>? = null,
        categories: List<Category>? = null
    ) {
        val sections = mutableListOf<FilterItemSection>()

        if (!stages.isNullOrEmpty()) {
            val scheduleStageOrder = UserPreferences.getOrderedScheduleStages(context)
            // Stages missing from the saved order get index -1 and sort ahead of all ordered
            // stages. Ties, including all unordered ones, fall back to priority.
            val sortedStages = stages.sortedWith(compareBy<Stage> {
                scheduleStageOrder.indexOf(it.id)
            }.thenBy {
                it.priority
            })

            sections.add(
                FilterItemSection(
                    SectionType.Stage,
                    sectionHeader = context.getString(R.string.advanced_filter_section_stages),
                    items = sortedStages.map { FilterItem.StageItem(it) })
            )
        }

        if (!categories.isNullOrEmpty()) {
            val sortedCategories = categories.sortedBy { it.priority }

            sections.add(
                FilterItemSection(
                    SectionType.Category,
                    sectionHeader = context.getString(R.string.advanced_filter_section_map_categories),
                    items = sortedCategories.map { FilterItem.CategoryItem(it) }
                )
            )
        }

        // An empty non-null tag list adds no sections, the same as null.
        if (tags != null) {
            val groupOrder = getTagOrder(filterContext)

            val filteredTags = tags
                .filter { it.filter }
                .sortedBy { it.priority }
                .run {
                    // Avoid duplicate slugs
                    val seenSlugs = HashSet<String>()
                    // HashSet.add returns false for a slug already seen, so only the first tag per
                    // slug is kept; after the priority sort that is the lowest-priority one.
                    filter { seenSlugs.add(it.slug) }
                }

            // Groups follow getTagOrder; a category missing from that list gets index -1 and comes
            // first. A group with a null category gets an empty header unless it has a known name.
            sections.addAll(filteredTags
                .groupBy { it.category }
                .entries
                .sortedBy { (key, _) -> groupOrder.indexOf(key) }
                .map { (key, values) ->
                    FilterItemSection(
                        SectionType.Tag,
                        sectionHeader = tagFilterGroupNames[key] ?: key ?: "",
                        items = values.map { FilterItem.TagItem(it) }
                    )
                }
            )
        }

        // Expand the first section by default
        sections.firstOrNull()?.let { firstSection ->
            expandedCategories = mutableSetOf(firstSection.sectionHeader)
        }

        // postValue delivers later, so getCategoryTags called right after this can still return
        // the previous sections. The expanded set was replaced above with only the first section's
        // header, because expansion is keyed by header text.
        _filterItemSection.postValue(sections)
        this.filterContext.postValue(filterContext)
    }

    fun setShowFavoritesOnly(value: Boolean) {
        _showFavoritesOnly.postValue(value)
    }

    /**
     * Returns null until a posted section list has been delivered.
     */
    fun getCategoryTags(): List<FilterItemSection>? {
        return _filterItemSection.value
    }

    fun selectFilterItem(item: FilterItem) {
        _selectedFilterItems.value?.add(item)
        // Reassigning the same mutated list is what notifies observers; setValue must be called on
        // the main thread.
        _selectedFilterItems.value = _selectedFilterItems.value
    }

    fun deselectFilterItem(item: FilterItem) {
        _selectedFilterItems.value?.remove(item)
        _selectedFilterItems.value = _selectedFilterItems.value
    }

    fun isFilterItemSelected(item: FilterItem): Boolean {
        return _selectedFilterItems.value?.contains(item) ?: false
    }

    // Method to toggle category expansion
    fun toggleCategoryExpansion(category: String) {
        if (expandedCategories.contains(category)) {
            expandedCategories.remove(category)
        } else {
            expandedCategories.add(category)
        }
    }

    // Method to check if a category is expanded
    fun isCategoryExpanded(category: String): Boolean {
        return expandedCategories.contains(category)
    }

    /**
     * Resets all selected/active filters.
     */
    open fun reset() {
        resetFilter()
    }

    internal fun resetFilter() {
        _showFavoritesOnly.value = false
        _selectedFilterItems.value = mutableListOf()

        _advancedFilterState.value = AdvancedFilterState()
        // Reassigning the unchanged sections makes observers redraw, so items deselected above
        // appear unselected.
        _filterItemSection.value = _filterItemSection.value
    }

    /**
     * Reflects the applied state only; a selection not yet stored does not count.
     */
    fun isFilterActive(): Boolean {
        _advancedFilterState.value?.let {
            return it.favoritesOnly
                    || it.tags.isNotEmpty()
                    || it.stages.isNotEmpty()
                    || it.categories.isNotEmpty()
        }

        return false
    }

    /**
     * Sets a new order for the schedule stages.
     *
     * @param stages The stages that should be shown in the list, in the order they should be shown.
     */
    fun setStagesOrder(context: Context, stages: List<Stage>) {
        val ids = stages.map { it.id }.toTypedArray()
        UserPreferences.setOrderedScheduleStages(context, ids)
        // The new order is saved even when no sections are loaded yet; it then takes effect at the
        // next setFilterData.
        val currentList = _filterItemSection.value?.toMutableList() ?: return
        val index = currentList.indexOfFirst { it.type == SectionType.Stage }
        if (index == -1) return
        val updatedSection = currentList[index]
        // Items are replaced by the stages passed in, in that order, which may differ from the
        // sorted list built in setFilterData.
        currentList[index] = updatedSection.copy(
            items = stages.map { FilterItem.StageItem(it) }
        )
        _filterItemSection.value = currentList
    }

    /**
     * Saves a backup of the current state of selected filters.
     */
    fun storeFilterState() {
        // Copies the pending selection into the applied state. The filter functions and
        // isFilterActive read only the applied state, so select and deselect have no effect on
        // results until this runs.
        _advancedFilterState.value = AdvancedFilterState(
            favoritesOnly = _showFavoritesOnly.value ?: false,
            tags = _selectedFilterItems.value?.mapNotNull { (it as? FilterItem.TagItem)?.tag }
                ?: emptyList(),
            stages = _selectedFilterItems.value?.mapNotNull { (it as? FilterItem.StageItem)?.stage }
                ?: emptyList(),
            categories = _selectedFilterItems.value?.mapNotNull { (it as? FilterItem.CategoryItem)?.category }
                ?: emptyList()
        )
    }

    /**
     * Filters a list of performances using the currently applied filter state.
     *
     * @param performances The list of performances to filter.
     * @return The filtered list of performances.
     */
    fun filterPerformances(performances: List<Performance>): List<Performance> {
        // With no applied state the input is returned unchanged. The same holds for an empty
        // state, since each step is skipped when its selection is empty.
        val state = _advancedFilterState.value ?: return performances
        var result = performances

        // Filter by favorites
        if (state.favoritesOnly) {
            // Only fetched when favoritesOnly is set, so the provider is not queried otherwise.
            val bookmarkedPerformanceIds = favoritesDataProvider.getBookmarkedPerformanceIds()
            result = result.filter { it.id in bookmarkedPerformanceIds }
        }

        // Filter by stages
        val stageIds = state.stages.map { it.id }
        if (stageIds.isNotEmpty()) {
            // An empty stage selection means no stage restriction, not "no stages".
            result = result.filter { it.stage_id in stageIds }
        }

        // Filter by Tags
        val tagsByCategory = state.tags.groupBy { it.category }
        if (tagsByCategory.isNotEmpty()) {
            // Selected tags match with OR inside one category and AND across categories. For
            // example, genre {rock, jazz} plus country {BE} keeps a performance tagged rock and BE
            // but drops one tagged only jazz. A performance without an artist has no tags, so it
            // is dropped whenever a tag filter is set.
            result = result.filter { item ->
                val artistTags = item.artist?.get()?.linkedTags.orEmpty()
                // Check if the performance has at least one selected tag in every category
                tagsByCategory.values.all { tagsInCategory ->
                    tagsInCategory.any { selectedTag ->
                        artistTags.any { artistTag -> artistTag.slug == selectedTag.slug }
                    }
                }
            }
        }

        return result
    }

    /**
     * Filters a list of POIs using the currently applied tag filters and favorite status.
     *
     * @param pois The list of POIs to filter.
     * @return The filtered list of POIs.
     */
    fun filterPois(pois: List<Poi>): List<Poi> {
        val state = _advancedFilterState.value ?: return pois
        var result = pois

        // Filter by favorites
        if (state.favoritesOnly) {
            val bookmarkedPoiIds = favoritesDataProvider.getBookmarkedPoiIds()
            result = result.filter { it.id in bookmarkedPoiIds }
        }

        // Filter by selected categories
        val categories = state.categories.map { it.id.toString() }
        if (categories.isNotEmpty()) {
            result = result.filter { it.category_id in categories }
        }


        // Filter by tags
        val tagsByCategory = state.tags.groupBy { it.category }
        if (tagsByCategory.isNotEmpty()) {
            result = result.filter { poi ->
                // Check if the POI has at least one selected tag in every category
                val poiTags = poi.linkedTags
                tagsByCategory.values.all { tagsInCategory ->
                    tagsInCategory.any { selectedTag ->
                        poiTags.any { poiTag -> poiTag.slug == selectedTag.slug }
                    }
                }
            }
        }
        return result
    }


    /**
     * Filters a list of artists using the currently applied filter state.
     *
     * @param artists The list of artists to filter.
     * @return The filtered list of artists.
     */
    fun filterArtists(artists: List<Artist>): List<Artist> {
        val state = _advancedFilterState.value ?: return artists
        var result = artists

        // Filter by favorites
        if (state.favoritesOnly) {
            val favoriteArtistIds = favoritesDataProvider.favoriteArtistIds
            result = result.filter { it.id in favoriteArtistIds }
        }

        // Filter by Tags
        val tagsByCategory = state.tags.groupBy { it.category }
        if (tagsByCategory.isNotEmpty()) {
            result = result.filter { artist ->
                // Check if the artist has at least one selected tag in every category
                val artistTags = artist.linkedTags
                tagsByCategory.values.all { tagsInCategory ->
                    tagsInCategory.any { selectedTag ->
                        artistTags.any { artistTag -> artistTag.slug == selectedTag.slug }
                    }
                }
            }
        }
        return result
    }

    /**
     * Filters a list of vendors using the currently applied tag filters and favorite status.
     *
     * @param vendors The list of vendors to filter.
     * @return The filtered list of vendors.
     */
    fun filterVendors(vendors: List<Vendor>): List<Vendor> {
        val state = _advancedFilterState.value ?: return vendors
        var result = vendors

        // Filter by favorites
        if (state.favoritesOnly) {
            val bookmarkedVendorIds = favoritesDataProvider.getBookmarkedVendorIds()
            result = result.filter { it.id in bookmarkedVendorIds }
        }

        // Filter by Tags
        val tagsByCategory = state.tags.groupBy { it.category }
        if (tagsByCategory.isNotEmpty()) {
            result = result.filter { vendor ->
                // Check if the vendor has at least one selected tag in every category
                val vendorTags = vendor.linkedTags
                tagsByCategory.values.all { tagsInCategory ->
                    tagsInCategory.any { selectedTag ->
                        vendorTags.any { vendorTag -> vendorTag.slug == selectedTag.slug }
                    }
                }
            }
        }
        return result
    }

    /**
     * Filters a list of stages using the currently applied filter state.
     *
     * @param stages The list of stages to filter.
     * @return The filtered list of stages.
     */
    fun filterStages(stages: List<Stage>?): List<Stage>? {
        val state = _advancedFilterState.value ?: return stages

        // Filter by stages
        val stageIds = state.stages.map { it.id }
        val result = if (stageIds.isNotEmpty()) {
            // A null stage list stays null through both filters.
            stages?.filter { it.id in stageIds }
        } else {
            stages
        }

        // Filter by tags
        val tagsByCategory = state.tags.groupBy { it.category }
        if (tagsByCategory.isEmpty()) return result

        return result?.filter { stage ->
            // Check if the stage has at least one selected tag in every category
            val stageTags = stage.linkedTags ?: emptyList()
            tagsByCategory.values.all { tagsInCategory ->
                tagsInCategory.any { selectedTag ->
                    stageTags.any { it.slug == selectedTag.slug }
                }
            }
        }
    }

    /**
     * Returns a list of tag categories that are used for filtering for the specified filter context.
     * The list is ordered so that context-dependent tag categories are shown first.
     */
    internal fun getTagOrder(context: FilterContext): List<String> {
        // Performance and Artist share one order. The category listed first gets the top tag
        // section for that context.
        return when (context) {
            FilterContext.Performance,
            FilterContext.Artist -> listOf("genre", "country", "category", "type", "food", "other")
            FilterContext.Vendor -> listOf("type", "food", "category", "country", "genre", "other")
            FilterContext.Stage -> listOf("genre", "category", "type", "country", "food", "other")
            FilterContext.Poi -> listOf("type", "food", "category", "country", "genre", "other")
        }
    }
}
