package com.telbeza.buzzcontinuum.data

import com.telbeza.buzzcontinuum.BuzzContinuum
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.callbacks.BuzzCallback
import com.telbeza.buzzcontinuum.places.FindPlaceResponse
import com.telbeza.buzzcontinuum.places.GooglePlace
import com.telbeza.buzzcontinuum.utils.MainThreadExecutor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Process-wide singleton, reached only through INSTANCE. The private constructor and HOLDER keep
 * it to one instance.
 */
class WebServiceManager private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance.
         */
        val INSTANCE: WebServiceManager by lazy { HOLDER.INSTANCE }
    }

    private var mPrivateKey: String? = null

    /**
     * Searches for places with the given name near the given location.
     *
     * @param name          place name to search for
     * @param lat           latitude of the search location
     * @param lng           longitude of the search location
     * @param buzzCallback  receives the found places or an error message
     */
    fun getPlaceList(name: String, lat: String, lng: String, buzzCallback: BuzzCallback<ArrayList<GooglePlace>>) {

        // A new OkHttp client and Retrofit instance are built on every call. BODY level logs the
        // headers and bodies of each request and response.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .build()
        val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("buzz.places.url", "https://maps.googleapis.com/maps/api/place/"))
                .client(httpClient)
                // Retrofit picks the main thread itself only on Dalvik; the callbacks set LiveData.
                .callbackExecutor(MainThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val webServices = retrofit.create(WebServices::class.java)
        // Location is sent as "lat,lng", e.g. lat "40.7" and lng "-74.0" give "40.7,-74.0".
        val placeSearchCall = webServices.getPlaceFromTextCall(name, "$lat,$lng")
        placeSearchCall.enqueue(object : Callback<FindPlaceResponse> {
            // The generic failure text is used for transport errors and any non-success reply. It
            // is replaced only when the service reports zero results.
            var errorMessage: String = BuzzContinuum.instance.getString(R.string.general_failure)

            override fun onResponse(call: Call<FindPlaceResponse>, response: Response<FindPlaceResponse>) {
                // A successful HTTP response is expected to carry a body.
                if (response.isSuccessful && response.body()!!.isSuccess()) {
                    buzzCallback.onSuccess(response.body()!!.results, "")
                }else {
                    if(response.isSuccessful && response.body()!!.isZeroResults()) {
                        errorMessage = BuzzContinuum.instance.getString(R.string.error_place_search_zero_result)
                    }
                    buzzCallback.onFailure(errorMessage)
                }

            }

            // The throwable is dropped; the caller only gets the generic message.
            override fun onFailure(call: Call<FindPlaceResponse>, t: Throwable) {
                buzzCallback.onFailure(errorMessage)
            }
        })
    }

    private object HOLDER {
        val INSTANCE = WebServiceManager()
    }
}
