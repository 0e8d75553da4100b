/*
 * Binds ConnectivityObserver app-wide for Hilt, backed by the system ConnectivityManager taken
 * from the Application.
 */
package com.telbeza.buzzcontinuum.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.telbeza.buzzcontinuum.utils.connectivity.ConnectivityObserver
import com.telbeza.buzzcontinuum.utils.connectivity.ConnectivityObserverImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Singleton in SingletonComponent, so one observer serves the whole app.
     */
    @Singleton
    @Provides
    fun provideConnectivityObserver(application: Application): ConnectivityObserver {
        // getSystemService returns Object, hence the cast to ConnectivityManager.
        return ConnectivityObserverImpl(
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )
    }
}
