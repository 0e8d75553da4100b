/*
 * Repository contract for requesting a video access token and looking up health providers, each
 * returning its outcome as an APIResponse.
 */
package com.telbeza.buzzcontinuum.remote

import com.telbeza.buzzcontinuum.models.HealthProviderModel

interface VideoRepository {

    @Throws(java.io.IOException::class)
    suspend fun generateAccessToken(user: String?, roomName:String?, conversation: String?) : APIResponse<String>

    suspend fun getHealthProviders(url: String?, params: Map<String, String>?): APIResponse<HealthProviderModel>


}
