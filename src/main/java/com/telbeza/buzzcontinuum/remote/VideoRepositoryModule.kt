/*
 * Binds VideoRepository to VideoRepositoryImpl as a singleton that reuses the injected
 * RemoteDataSource.
 */
package com.telbeza.buzzcontinuum.remote

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object VideoRepositoryModule {

    @Singleton
    @Provides
    fun provideVideoRepository(@ApplicationContext context : Context, remoteDataSource: RemoteDataSource):
            VideoRepository {
        // Callers receive the interface type, so they depend only on VideoRepository.
        return VideoRepositoryImpl(remoteDataSource)

    }


}
