/*
 * Loads one edition date's schedule from the artist provider and passes it through two chained
 * LiveData mediators. The first filters the raw list, and the second turns the filtered
 * performances into a ScheduleData with sorted stages and, in horizontal mode, matching stage
 * hosts. The private fields set by loadPerformances are shared state that the second mediator
 * reads, so a load must happen before scheduleData emits. Changes to the advanced filter state
 * resend the stored raw list, so the filter is applied again without a new fetch.
 */
package com.briterio.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.model.preferences.UserPreferences
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.database.entity.Stage
import com.briterio.performers.model.provider.ArtistDataProvider
import com.briterio.stagehosts.entity.StageHost
import com.briterio.stagehosts.provider.StageHostDataProvider

class ScheduleViewModel(app: Application) : AdvanceFilterViewModel(app) {

    private val artistDataProvider: ArtistDataProvider = DataProviders.from(app).get(ArtistDataProvider::class.java)
    private val stageHostDataProvider: StageHostDataProvider = DataProviders.from(app).get(StageHostDataProvider::class.java)

    private val _fullScheduleData = MutableLiveData<List<Performance>>()
    /**
     * Each raw list set on _fullScheduleData is filtered here before it reaches performanceData,
     * so observers never see unfiltered performances.
     */
    private val _performanceData = MediatorLiveData<List<Performance>>().apply {
        addSource(_fullScheduleData) { rawPerformances ->
            value = filterPerformances(rawPerformances)
        }
    }
    val performanceData: LiveData<List<Performance>> = _performanceData

    val scheduleData: LiveData<ScheduleData>

    /**
     * These hold the parameters of the most recent load and are read by the scheduleData mediator
     * each time it emits.
     */
    private var currentDate: EditionDate? = null
    private var isHorizontal: Boolean = false
    private var tagsFilter: String? = null
    private var filterMode: String? = null
    private var savedScrollX: Int? = null
    private var savedScrollY: Int? = null

    data class ScheduleData(
        val currentDate: EditionDate,
        val isHorizontal: Boolean,
        val performances: List<Performance>,
        val stages: List<Stage>,
        val stageHosts: List<StageHost>,
        val startScrollX: Int,
        val startScrollY: Int
    )

    init {
        scheduleData = MediatorLiveData<ScheduleData>().apply {
            addSource(_performanceData) { performances ->
                val orderedStageIds = UserPreferences.getOrderedScheduleStages(context)
                val stages = performances.mapNotNull { it.stage?.get() }
                    .distinctBy { it.id }
                    .sortedWith(
                        compareBy<Stage> { orderedStageIds.indexOf(it.id) }
                            .thenBy { it.priority }
                    )
                val stageIds = stages.map { it.id }

                val startDate = currentDate?.start_date
                val endDate = currentDate?.end_date

                // Stage hosts are only fetched for the horizontal layout when the date has both
                // bounds, and only hosts of stages that appear in this schedule are kept.
                val stageHosts = when {
                    isHorizontal && startDate != null && endDate != null -> {
                        stageHostDataProvider.getStageHosts(startDate, endDate)
                            .filter { stageHost -> stageIds.contains(stageHost.stage_id) }
                    }
                    else -> emptyList()
                }

                // currentDate!! assumes loadPerformances has already stored a date.
                value = ScheduleData(
                    currentDate = currentDate!!,
                    isHorizontal = isHorizontal,
                    performances = performances,
                    stages = stages,
                    stageHosts = stageHosts,
                    startScrollX = savedScrollX ?: 0,
                    startScrollY = savedScrollY ?: 0
                )
            }
        }

        // Re-emit the current schedule so the changed filter gets applied
        _advancedFilterState.observeForever { _ ->
            _fullScheduleData.value = _fullScheduleData.value
        }
    }

    fun loadPerformances(date: EditionDate, horizontal: Boolean, tagsFilter: String?, filterMode: String?): LiveData<List<Performance>> {
        this.currentDate = date
        this.isHorizontal = horizontal
        this.tagsFilter = tagsFilter
        this.filterMode = filterMode

        val performances = artistDataProvider.getSchedule(date.id, tagsFilter, filterMode)

        // Setting this value drives both mediators, so the fields above are assigned first because
        // the scheduleData callback reads them.
        _fullScheduleData.value = performances

        // Filter options are built from the unfiltered list, so applying a filter does not remove
        // the choices the user can pick from.
        val stages = performances.mapNotNull { it.stage?.get() }.distinctBy { it.id }
        val tags = performances.mapNotNull { it.artist?.get() }.flatMap { it.linkedTags }.distinctBy { it.id }
        setFilterData(context, FilterContext.Performance, tags, stages)

        return performanceData
    }

    /**
     * Runs the same load but returns the combined schedule stream instead of the plain performance
     * list.
     */
    fun loadSchedule(date: EditionDate, horizontal: Boolean, tagsFilter: String?, filterMode: String?): LiveData<ScheduleData> {
        loadPerformances(date, horizontal, tagsFilter, filterMode)

        return scheduleData
    }

    fun storeScrollPosition(savedScrollX: Int?, savedScrollY: Int?) {
        this.savedScrollX = savedScrollX
        this.savedScrollY = savedScrollY
    }

    /**
     * The state is only cleared while nothing observes the raw list, and the list is then replaced
     * with an empty one.
     */
    override fun reset() {
        if(!_fullScheduleData.hasActiveObservers()){
            super.reset()
            _fullScheduleData.value = emptyList()
        }
    }
}
