package com.telbeza.buzzcontinuum.video.room

import com.telbeza.buzzcontinuum.video.adapter.StatsListItem
import com.telbeza.buzzcontinuum.video.participant.ParticipantViewState
import com.twilio.audioswitch.AudioDevice
import io.uniflow.core.flow.data.UIState

/**
 * Everything the room screen shows. isMicEnabled / isCameraEnabled tell whether a local track
 * exists at all (permission and hardware); isAudioMuted / isVideoOff whether it is switched off.
 * isRecording stays false: the video SDK in use offers no recording.
 */
data class RoomViewState(
    val primaryParticipant: ParticipantViewState,
    val participantThumbnails: List<ParticipantViewState>? = null,
    val selectedDevice: AudioDevice? = null,
    val availableAudioDevices: List<AudioDevice>? = null,
    val configuration: RoomViewConfiguration = RoomViewConfiguration.Lobby,
    val isCameraEnabled: Boolean = false,
    val isMicEnabled: Boolean = false,
    val isAudioMuted: Boolean = false,
    val isVideoOff: Boolean = false,
    val isRecording: Boolean = false,
    val roomStats: List<StatsListItem>? = null,
) : UIState()

sealed class RoomViewConfiguration {
    object Connecting : RoomViewConfiguration()
    object Connected : RoomViewConfiguration()
    object Lobby : RoomViewConfiguration()
}
