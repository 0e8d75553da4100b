/*
 * Declares the Retrofit Places nearby-search call; name and location are added as query parameters
 * after the fixed ones.
 */
package com.telbeza.buzzcontinuum.data

import com.telbeza.buzzcontinuum.places.FindPlaceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WebServices {
    @GET("nearbysearch/json?key=YOUR_GOOGLE_PLACES_API_KEY&radius=5000")
    fun getPlaceFromTextCall(@Query("name") name:String ,@Query("location") location:String): Call<FindPlaceResponse>
}
