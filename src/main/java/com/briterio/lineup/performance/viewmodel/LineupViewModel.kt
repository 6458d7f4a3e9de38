/*
 * Holds one date's lineup and derives a filtered list and a stage list from it. loadLineup fetches
 * performances only when its date, tag and filter-mode key changes. It stores them in
 * _fullLineupData and gives their tags and stages to the advanced filter. lineupData re-filters
 * whenever the full list is set, and stagesData orders the stages found in the filtered list.
 * getStages and hasLineup load before returning, and advanced filter changes re-emit the full list
 * so both derived lists refresh.
 */
package com.briterio.lineup.performance.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.model.preferences.UserPreferences
import com.briterio.base.model.provider.DataProviders
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.database.entity.Stage
import com.briterio.performers.model.provider.ArtistDataProvider
import kotlin.comparisons.compareBy

class LineupViewModel(app: Application) : AdvanceFilterViewModel(app) {
    private val artistDataProvider = DataProviders.from(app).get(ArtistDataProvider::class.java)
    /**
     * Key of the last load; null forces the next load call to fetch.
     */
    private var fullLineupKey: String? = null
    var _fullLineupData: MutableLiveData<List<Performance>>
    val lineupData: MediatorLiveData<List<Performance>>

    private val stagesData: MediatorLiveData<List<Stage>>


    init {
        _fullLineupData = MutableLiveData()
        lineupData = MediatorLiveData<List<Performance>>().apply {
            addSource(_fullLineupData) {
                value = filterPerformances(it)
            }
        }

        stagesData = MediatorLiveData<List<Stage>>().apply {
            addSource(lineupData) {

                val ordering = UserPreferences.getOrderedScheduleStages(context)
                // Stages absent from the user's ordering get index -1, so they sort first. For
                // example, ordering [B, A] with C priority 0, B priority 1 and A priority 2 gives
                // C, B, A.
                val orderedStages = it.mapNotNull { it.stage?.get() }.distinctBy { it.id }.sortedWith(compareBy({ ordering.indexOf(it.id) }, { it.priority }))
                value = orderedStages

            }
        }

        // Handles live update
        _advancedFilterState.observeForever {
            // Setting the same list again re-runs the lineupData source, so filter changes apply
            // without fetching again.
            _fullLineupData.value = _fullLineupData.value
        }


    }

    private fun loadLineup(dateId: Int, tagsFilter: String?, filterMode: String?) {
        // For example, dateId 5 with both strings null gives "5-null-null".
        val uniqueKey = "$dateId-$tagsFilter-$filterMode"

        // We don't want to reload the data if not needed
        if (fullLineupKey == uniqueKey) return

        fullLineupKey = uniqueKey

        // LiveData.setValue requires the main thread, so this load has to run there.
        val lineup = artistDataProvider.getLineup(dateId, tagsFilter, filterMode)
        this._fullLineupData.value = lineup

        // Building the list of stages
        val stages = lineup.mapNotNull { it.stage?.get() }.distinctBy { it.id }

        // Building the list of filters
        val artists = lineup.mapNotNull { it.artist?.get() }
        val tags = artists.flatMap { it.linkedTags }.distinctBy { it.id }

        // The filter offers tags and stages from the whole fetched lineup, not the filtered one.
        setFilterData(context, AdvanceFilterViewModel.FilterContext.Performance, tags, stages)

    }

    fun getStages(dateId: Int, tagsFilter: String?, filterMode: String?): LiveData<List<Stage>> {
        loadLineup(dateId, tagsFilter, filterMode)
        return stagesData
    }

    fun hasLineup(dateId: Int, tagsFilter: String?, filterMode: String?): Boolean {
        loadLineup(dateId, tagsFilter, filterMode)
        return lineupData.value.isNullOrEmpty().not()
    }

    fun getStageData(stageId: String?): LiveData<List<Performance>> {
        // A null stageId returns the filtered lineup shared by every caller.
        if (stageId == null) return lineupData

        // Each call builds a new mediator over the unfiltered list. It keeps performances whose
        // stage_id, as a string, equals stageId.
        return MediatorLiveData<List<Performance>>().apply {
            addSource(_fullLineupData) {
                // Filtering the lineup to keep only the stage performances
                val stageLineup = it.filter { it.stage_id.toString() == stageId }
                value = stageLineup
            }
        }
    }


    override fun reset() {
        // Each list is cleared only when nothing actively observes it. Clearing either list also
        // forgets the key, so the next load fetches again.
        if(_fullLineupData.hasActiveObservers().not()) {
            super.reset()
            fullLineupKey = null
            _fullLineupData.value = listOf()
        }
        if(stagesData.hasActiveObservers().not()) {
            super.reset()
            fullLineupKey = null
            stagesData.value = listOf()
        }
    }



}
