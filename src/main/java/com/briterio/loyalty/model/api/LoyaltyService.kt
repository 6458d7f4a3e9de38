/*
 * A Retrofit interface whose single suspending call fetches a Loyalty card by festival, edition
 * and id.
 */
package com.briterio.loyalty.model.api

import com.briterio.loyalty.model.entity.Loyalty
import retrofit2.http.GET
import retrofit2.http.Path

/** The loyalty cards of the function API. */
interface LoyaltyService {

    /**
     * Retrofit URL-encodes each path argument.
     */
    @GET("festivals/{festival}/editions/{edition}/loyalty/{id}")
    suspend fun getLoyalty(@Path("festival") festival: String, @Path("edition") edition: String, @Path("id") loyaltyId: String): Loyalty
}
