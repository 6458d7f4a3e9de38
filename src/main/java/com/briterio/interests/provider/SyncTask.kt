package com.briterio.interests.provider

import android.content.Context
import com.briterio.base.model.api.Api
import com.briterio.base.model.api.ContentService
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.base.model.provider.fetch
import com.briterio.base.model.provider.replaceAll
import com.briterio.interests.api.ApiInterest
import com.briterio.interests.model.Interest
import com.briterio.performers.model.provider.FavoritesDataProvider

/**
 * Brings the interests of [festival]/[edition] in from the festival API. [likesIds] (the ids
 * stored before) is not needed: the likes are matched against the new list.
 */
class SyncTask(
    private val provider: InterestsDataProvider,
    private val festival: String,
    private val edition: String,
    likesIds: List<String>,
    private val favoritesDataProvider: FavoritesDataProvider,
    private val context: Context
) {
    /**
     * Downloads the list [key] as [apiClass] items and stores them as the interests of the global
     * database; likes of interests that are gone are dropped, then the provider tells its
     * subscribers. Throws when the API cannot be read.
     */
    fun start(context: Context, apiClass: Class<ApiInterest>, key: String) {
        val json = Api.createRestAdapterBuilder(context).build().create(ContentService::class.java)
            .list(festival, edition, key).fetch()
        val interests = json.map { Api.getGson().fromJson(it, apiClass).toInterest() }
        DatabaseStorage.getDatabase(this.context, "global", null).replaceAll(Interest::class.java, interests)

        val ids = interests.map { it.id }
        favoritesDataProvider.likedInterestIds = favoritesDataProvider.likedInterestIds.filter { it in ids }
        provider.notifyChanged()
    }
}
