/*
 * Keeps a list of lineup artists and publishes a filtered copy of it. getLineupArtists loads the
 * artists from the provider and stores them in _artistList. It also sends their distinct tags to
 * the filter data, then returns artistList. artistList re-runs filterArtists each time the raw
 * list is set. A change to the advanced filter state sets the raw list to its own value, so the
 * current artists are filtered again without a reload.
 */
package com.briterio.lineup.artist.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.model.provider.DataProviders
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.provider.ArtistDataProvider
import com.briterio.tags.entity.Tag

class ArtistViewModel(app: Application) : AdvanceFilterViewModel(app) {

    private val artistDataProvider = DataProviders.from(app).get(ArtistDataProvider::class.java)

    var _artistList = MutableLiveData<List<Artist>?>()

    val artistList = MediatorLiveData<List<Artist>?>().apply {
        addSource(_artistList) {
            // Each value set on _artistList, including a self-assignment, is replaced by its
            // filtered result before observers see it.
            value = filterArtists(it!!)
        }
    }

    init {
        _advancedFilterState.observeForever {
            // Reset livedata value, which will trigger filtering if needed
            _artistList.value = _artistList.value
        }
    }

    fun getLineupArtists(tagsFilter: String?, filterMode: String?): LiveData<List<Artist>?> {
        val artists: List<Artist> = artistDataProvider.getLineupArtists(tagsFilter, filterMode, false)
        _artistList.value = artists

        val allTags = mutableListOf<Tag>()
        artists.forEach {
            allTags.addAll(it.linkedTags)
        }
        // Artists can share tags, so only the first tag for each id is kept: two artists both
        // linked to tag 5 give a single tag 5.
        val tags = allTags.distinctBy { it.id }
        setFilterData(context, FilterContext.Artist, tags)

        return artistList
    }

    override fun reset() {
        // When a screen still observes the filtered list, both the filter state and the artists
        // are kept.
        if (!artistList.hasActiveObservers()) {
            super.reset()
            _artistList.value = emptyList()
        }
    }
}
