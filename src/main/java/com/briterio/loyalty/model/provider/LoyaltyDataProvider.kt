/*
 * Fetches one loyalty from the remote function API on an IO coroutine, stores it locally and hands
 * it to a callback. If the request or the store fails, it passes the locally stored copy instead,
 * along with the error message. The callback runs on the background thread, so callers must switch
 * threads for any view work.
 */
package com.briterio.loyalty.model.provider

import android.content.Context

import com.briterio.base.CoreApp
import com.briterio.base.model.api.Api
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.base.model.provider.DataProvider
import com.briterio.loyalty.model.api.LoyaltyService
import com.briterio.loyalty.model.entity.Loyalty
import com.briterio.loyalty.model.repository.LoyaltyRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoyaltyDataProvider : DataProvider()
{
    /**
     * Looked up from the database storage on every access rather than cached.
     */
    private val loyaltyRepository get() = (DatabaseStorage.get(context).getRepository(Loyalty::class.java) as LoyaltyRepository)

    private lateinit var loyaltyService: LoyaltyService

    override fun onCreate(context: Context)
    {
        super.onCreate(context)
    }

    fun getLoyalty(loyaltyId: String, callback: ((Loyalty?, errorMessage: String?) -> Unit)?)
    {
        // Built on every call, before launch, so the lateinit field is set before the coroutine
        // reads it; a null functionApiUrl throws here on the caller's thread.
        loyaltyService = Api.createRestAdapterBuilder(context)
            .baseUrl(CoreApp.from(context).functionApiUrl!!)
            .build()
            .create(LoyaltyService::class.java)

        val festival = Api.festival(context)
        val edition = Api.edition(context)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val loyalty = loyaltyService.getLoyalty(festival, edition, loyaltyId)

                // Stored before the callback, so a later failed request can fall back to this row.
                loyaltyRepository.addOrUpdate(loyalty)

                callback?.invoke(loyalty, null)
            } catch (e: Exception) {
                // Fall back to the locally stored loyalty when the request fails
                val loyalty = loyaltyRepository.find(loyaltyId)
                // The fallback is the stored row of this loyaltyId, or null. The error message is
                // passed along with it.
                callback?.invoke(loyalty, e.localizedMessage)
            }
        }
    }

    fun deleteAll() = loyaltyRepository.deleteAll()
}
