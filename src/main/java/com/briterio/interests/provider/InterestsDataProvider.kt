/*
 * Serves the interest list from the local "global" database and starts a background sync of
 * interests from the API. onCreate must run before sync() or interests is read, because both
 * depend on the lateinit repository it sets. sync() collects the ids of every stored interest,
 * sorted the same way as interests, and passes them to SyncTask together with the festival, the
 * edition and the favorites provider.
 */
package com.briterio.interests.provider

import android.content.Context
import co.novemberfive.android.orm.util.Order
import co.novemberfive.android.orm.util.OrderBy
import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.logging.LoggingService
import com.briterio.base.model.api.Api
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.base.model.provider.DataProviders
import com.briterio.interests.api.ApiInterest
import com.briterio.interests.api.InterestsService
import com.briterio.interests.model.Interest
import com.briterio.interests.repository.InterestsRepository
import com.briterio.performers.model.provider.FavoritesDataProvider

class InterestsDataProvider : DBDataProvider() {

    private lateinit var interestsService: InterestsService
    private lateinit var interestsRepository: InterestsRepository

    override fun onCreate(context: Context) {
        super.onCreate(context)

        val restAdapter = Api.createRestAdapterBuilder(context).build()
        interestsService = restAdapter.create(InterestsService::class.java)

        val database = DatabaseStorage.getDatabase(context, "global", null)
        // Throws ClassCastException if the database returns a repository of another type for
        // Interest.
        interestsRepository = database.getRepository(Interest::class.java) as InterestsRepository

    }


    /**
     * Starting the task is wrapped so that any exception is logged and swallowed, and the caller
     * never sees a failure.
     */
    fun sync() {
        val festival = Api.festival(context)
        val edition = Api.edition(context)
        val favoritesDataProvider = DataProviders.from(context).get(FavoritesDataProvider::class.java)

        // Taken from the current local table, so on a first run with no rows this list is empty.
        val likesIds: List<String> = interests.map { it.id }

        try {
            SyncTask(this, festival, edition, likesIds, favoritesDataProvider, context)
                    .start(context, ApiInterest::class.java, "interests")

        } catch (e: Exception) {
            ServiceProvider.get(LoggingService::class.java).log(this, e)
        }
    }

    /**
     * Runs a fresh query on every access, sorted by priority and then by name when priorities tie,
     * so callers that need a stable list should read it once.
     */
    public val interests: List<Interest>
        get() = interestsRepository.select()
                .orderBy(
                        OrderBy.create("priority", Order.ASC),
                        OrderBy.create("name", Order.ASC)
                ).all()

    companion object {
        const val ACTION_INTAKE_STEPS_UPDATED = "InterestsDataProvider.IntakeStepsUpdated"
    }
}
