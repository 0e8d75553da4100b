/*
 * Hilt bindings for the room screen's view model: an AudioSwitch with a fixed device order, a
 * PermissionUtil, one ParticipantManager per view model, and the first RoomViewState built from
 * that manager.
 */
package com.telbeza.buzzcontinuum.video.room

import android.app.Application
import com.telbeza.buzzcontinuum.video.participant.ParticipantManager
import com.telbeza.buzzcontinuum.video.util.PermissionUtil
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
class RoomViewModelModule {

    /** For a video call the speaker comes before the earpiece when no headset is connected. */
    @Provides
    fun providesAudioSwitch(application: Application): AudioSwitch =
        AudioSwitch(
            application,
            preferredDeviceList = listOf(
                AudioDevice.BluetoothHeadset::class.java,
                AudioDevice.WiredHeadset::class.java,
                AudioDevice.Speakerphone::class.java,
                AudioDevice.Earpiece::class.java,
            ),
        )

    /**
     * Unscoped, so every injection point gets a new PermissionUtil.
     */
    @Provides
    fun providesPermissionUtil(application: Application): PermissionUtil = PermissionUtil(application)

    /** Scoped, so the initial state and the view model read the same participants. */
    @ViewModelScoped
    @Provides
    fun providesParticipantManager(): ParticipantManager = ParticipantManager()

    /**
     * Unscoped, but it reads the view-model-scoped ParticipantManager, so the first state's
     * primary participant belongs to the same manager the view model updates later.
     */
    @Provides
    fun providesInitialViewState(participantManager: ParticipantManager): RoomViewState =
        RoomViewState(primaryParticipant = participantManager.primaryParticipant)
}
