package com.telbeza.buzzcontinuum.video.room

import android.content.Intent
import com.twilio.audioswitch.AudioDevice

/**
 * What the room screen asks of RoomViewModel.processInput.
 */
sealed class RoomViewEvent {
    object OnResume : RoomViewEvent()
    object OnPause : RoomViewEvent()
    object SwitchCamera : RoomViewEvent()
    object ToggleLocalVideo : RoomViewEvent()
    object ToggleLocalAudio : RoomViewEvent()
    object Disconnect : RoomViewEvent()
    object ActivateAudioDevice : RoomViewEvent()
    object DeactivateAudioDevice : RoomViewEvent()
    data class Connect(val identity: String, val roomName: String, val token: String) : RoomViewEvent()
    data class StartScreenCapture(val captureResultCode: Int, val captureIntent: Intent) : RoomViewEvent()
    data class SelectAudioDevice(val device: AudioDevice) : RoomViewEvent()

    /** A thumbnail was tapped: its participant becomes (or stops being) the pinned primary one. */
    data class PinParticipant(val sid: String) : RoomViewEvent()
}
