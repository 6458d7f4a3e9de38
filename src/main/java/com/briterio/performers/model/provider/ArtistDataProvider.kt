package com.briterio.performers.model.provider

import co.novemberfive.android.collections.collections.observable.CursorCollection
import co.novemberfive.android.orm.util.Order
import co.novemberfive.android.orm.util.OrderBy
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.edition.model.database.entity.isoTimeIn
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Performance
import com.briterio.tags.filterByTags

/** The artists and their performances. */
class ArtistDataProvider : DBDataProvider() {

    private val artists get() = database.getRepository(Artist::class.java)

    fun sync() {
        syncList(Artist::class.java, "artists")
        syncList(Performance::class.java, "performances")
    }

    /** The performances starting on the day [dateId], by start; the tag filter applies to their artists. */
    fun getLineup(dateId: Int, tagsFilter: String?, filterMode: String?): List<Performance> {
        val date = database.getRepository(EditionDate::class.java).find(dateId.toString()) ?: return emptyList()
        return database.getRepository(Performance::class.java).select().all()
            .filter { isoTimeIn(it.start_time, date.start_date, date.end_date) }
            .sortedBy { it.startMillis }
            .filterByTags(tagsFilter, filterMode) { it.artist.get()?.linkedTags.orEmpty() }
    }

    /** The schedule of a day shows the same performances as its lineup. */
    fun getSchedule(dateId: Int, tagsFilter: String?, filterMode: String?) = getLineup(dateId, tagsFilter, filterMode)

    /** All artists by name, or only the user's favourites. */
    fun getLineupArtists(tagsFilter: String?, filterMode: String?, favoritesOnly: Boolean): List<Artist> {
        val list = artists.select().orderBy(OrderBy.create("name", Order.ASC)).all().filterByTags(tagsFilter, filterMode) { it.linkedTags }
        if (!favoritesOnly) return list
        val favorites = DataProviders.from(context).get(FavoritesDataProvider::class.java).favoriteArtistIds
        return list.filter { it.id in favorites }
    }

    fun search(query: String): CursorCollection<Artist> = artists.search("name", query)
}
