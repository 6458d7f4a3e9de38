/*
 * Declares the festival API's two content calls for Retrofit: one returns the edition object, the
 * other returns the JSON array stored under a key of that edition.
 */
package com.briterio.base.model.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The festival API's content: the edition and its lists. */
interface ContentService {

    @GET("festivals/{festival}/editions/{edition}")
    fun edition(@Path("festival") festival: String, @Path("edition") edition: String): Call<JsonObject>

    /**
     * The key names the list, such as "albums" in AlbumDataProvider.
     */
    @GET("festivals/{festival}/editions/{edition}/{key}")
    fun list(@Path("festival") festival: String, @Path("edition") edition: String, @Path("key") key: String): Call<JsonArray>
}
