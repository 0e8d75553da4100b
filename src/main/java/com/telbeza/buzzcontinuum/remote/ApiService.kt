/*
 * Retrofit endpoints for posting a token request and fetching health providers from an address the
 * caller supplies.
 */
package com.telbeza.buzzcontinuum.remote

import com.telbeza.buzzcontinuum.models.HealthProviderModel
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    /**
     * Resolved against the Retrofit base URL, and Retrofit leaves out any query parameter whose
     * value is null.
     */
    @POST("token")
    suspend fun generateToken(@Query("user") user: String?, @Query("roomName") roomName: String?, @Query("conversation") conversation: String?): ResponseBody

    @GET
    suspend fun getHealthProviders(@Url url: String?, @QueryMap params: Map<String, String>?): HealthProviderModel
}
