package com.telbeza.buzzcontinuum.remote

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object VideoRepositoryModule {

    /**
     * Singleton: one VideoRepositoryImpl per component, built over the injected RemoteDataSource.
     */
    @Singleton
    @Provides
    fun provideVideoRepository(context : Context, remoteDataSource: RemoteDataSource):
            VideoRepository {
        return VideoRepositoryImpl(remoteDataSource)

    }


}
