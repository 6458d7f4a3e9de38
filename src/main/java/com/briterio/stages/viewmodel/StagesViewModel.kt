/*
 * Holds the stages loaded from a data provider and republishes them through a mediator that
 * applies the advanced filter. Whenever the inherited advanced filter state changes, the raw list
 * is re-emitted so the filter runs again. getStages loads stages, collects their distinct tags for
 * the filter UI, and returns a further mediator.
 */
package com.briterio.stages.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.model.provider.DataProviders
import com.briterio.performers.model.database.entity.Stage
import com.briterio.performers.model.provider.StageDataProvider
import com.briterio.tags.entity.Tag

class StagesViewModel(app: Application) : AdvanceFilterViewModel(app) {

    private val stagesDataProvider = DataProviders.from(app).get(StageDataProvider::class.java)

    private var _stagesList = MutableLiveData<List<Stage>>()

    /**
     * Runs filterStages each time _stagesList is set, even when the same list is set again.
     */
    val stagesList = MediatorLiveData<List<Stage>>().apply {
        addSource(_stagesList) { value = filterStages(it) }
    }

    val stagesTags = MutableLiveData<List<Tag>>()

    init {
        // Re-emit the current stages so the filter is applied again
        _advancedFilterState.observeForever { _stagesList.value = _stagesList.value }
    }

    fun getStages(tagsFilter: String?, filterMode: String?): MutableLiveData<List<Stage>> {
        val allStages = stagesDataProvider.getAllStages(tagsFilter, filterMode)
        _stagesList.value = allStages

        // Tags are deduplicated by id, so the first stage's copy wins on a clash.
        val tags = allStages.flatMap { it.linkedTags }
            .distinctBy { it.id }

        stagesTags.value = tags

        setFilterData(context, AdvanceFilterViewModel.FilterContext.Stage, tags)

        // Each stagesList emission re-filters the captured allStages rather than the emitted
        // value.
        return MediatorLiveData<List<Stage>>().apply {
            addSource(stagesList) { value = filterStages(allStages) }
        }
    }

}
