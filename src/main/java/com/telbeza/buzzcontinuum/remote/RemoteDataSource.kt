/*
 * Calls ApiService and turns each reply into an APIResponse. A body becomes Success, and an HTTP
 * error status becomes Error carrying the status code as text and the error body. Other
 * exceptions, such as an IOException from the network, are not caught and reach the caller.
 */
package com.telbeza.buzzcontinuum.remote

import com.telbeza.buzzcontinuum.models.HealthProviderModel
import com.telbeza.buzzcontinuum.remote.APIResponse.Error
import com.telbeza.buzzcontinuum.remote.APIResponse.Loading
import com.telbeza.buzzcontinuum.remote.APIResponse.Success
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class RemoteDataSource @Inject constructor(private val apiService: ApiService) {

    @Throws(IOException::class)
    suspend fun generateToken(user: String?, roomName:String?, conversation: String?) : APIResponse<String> {
        return try {
            Loading(true)
            val response = apiService.generateToken(user, roomName, conversation)
            if (response != null) {
                Loading(false)
            }
            // string() reads and closes the response body, so the body can be consumed only once.
            Success(response.string())
        }  catch (e: HttpException) {
            val message = e.response()!!.errorBody()?.string()
            // Example: a 404 reply whose body is "not found" yields Error("404", "not found").
            Error(e.response()!!.code().toString(), message)
        }
    }

    suspend fun getHealthProviders(url: String?, params: Map<String, String>?): APIResponse<HealthProviderModel> {
        return try {
            Loading(true)
            val response = apiService.getHealthProviders(url, params)
            if (response != null) {
                Loading(false)
            }
            Success(response)
        }  catch (e: HttpException) {
           val message = e.response()!!.errorBody()?.string()
            Error(e.response()!!.code().toString(), message)
        }
    }

}
