/*
 * Implements VideoRepository by passing each call unchanged to RemoteDataSource. Results, error
 * mapping and uncaught network exceptions all come from there.
 */
package com.telbeza.buzzcontinuum.remote

import com.telbeza.buzzcontinuum.models.HealthProviderModel
import javax.inject.Inject

class VideoRepositoryImpl @Inject constructor (private val remoteDataSource: RemoteDataSource) :
    VideoRepository {


    companion object {
        private val TAG = VideoRepositoryImpl::class.simpleName
    }

    @Throws(java.io.IOException::class)
    override suspend fun generateAccessToken(user: String?, roomName: String?, conversation: String?): APIResponse<String>
    {
        // generateAccessToken maps to the data source's generateToken with the same arguments.
        return remoteDataSource.generateToken(user, roomName, conversation)
    }

    override suspend fun getHealthProviders(
        url: String?,
        params: Map<String, String>?
    ): APIResponse<HealthProviderModel> {
        return remoteDataSource.getHealthProviders(url, params)
    }


}
