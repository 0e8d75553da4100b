package com.telbeza.buzzcontinuum.video.sdk

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VideoSdkModule {

    /** One RoomManager for the app, shared by the room screen's view model and VideoService. */
    @Singleton
    @Provides
    fun providesRoomManager(application: Application): RoomManager {
        return RoomManager(application)
    }
}
