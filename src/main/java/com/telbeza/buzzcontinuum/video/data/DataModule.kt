package com.telbeza.buzzcontinuum.video.data

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    /**
     * The app's default preferences (e.g. "pref_enable_stats"). The JVM name is the one the Kotlin
     * compiler gave this internal function in the release module, which the factory calls.
     */
    @Provides
    @JvmName("provideSharedPreferences\$Buzz_Continuum_1_9_20250225_1_release")
    internal fun provideSharedPreferences(app: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)
}
