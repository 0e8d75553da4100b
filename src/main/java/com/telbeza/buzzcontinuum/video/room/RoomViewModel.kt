/*
 * Keeps one RoomViewState for the room screen and rebuilds it whenever input or room events
 * arrive. processInput maps each screen event onto RoomManager, AudioSwitch or ParticipantManager.
 * observeRoomEvent, fed by the RoomManager flow collected in init, moves configuration between
 * Lobby, Connecting and Connected, and starts or stops the statistics loop. Every setState goes
 * through updateState, which overwrites the media flags and participant fields from RoomManager
 * and ParticipantManager. One-shot outcomes go out as RoomViewEffects.
 */
package com.telbeza.buzzcontinuum.video.room

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.telbeza.buzzcontinuum.video.participant.ParticipantManager
import com.telbeza.buzzcontinuum.video.sdk.RoomEvent
import com.telbeza.buzzcontinuum.video.sdk.RoomManager
import com.telbeza.buzzcontinuum.video.util.PermissionUtil
import com.twilio.audioswitch.AudioSwitch
import dagger.hilt.android.lifecycle.HiltViewModel
import io.uniflow.android.AndroidDataFlow
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drives the room screen: turns its RoomViewEvents into calls on RoomManager and AudioSwitch, and
 * what happens to the room into RoomViewStates and RoomViewEffects. While connected, statistics
 * are fetched every STATS_INTERVAL_MS.
 */
@HiltViewModel
class RoomViewModel @Inject constructor(
    private val roomManager: RoomManager,
    private val audioSwitch: AudioSwitch,
    private val permissionUtil: PermissionUtil,
    private val participantManager: ParticipantManager,
    initialViewState: RoomViewState,
) : AndroidDataFlow(defaultState = initialViewState) {

    // PermissionsDenied is sent once, so a refusal does not bring the request back on every resume.
    private var permissionsRequested = false
    /**
     * The statistics polling coroutine. It is cancelled on Disconnected and replaced on each
     * Connected, so at most one loop runs.
     */
    private var statsJob: Job? = null

    /**
     * The cast holds because updateState is the only place that sets a state, and it always sets a
     * RoomViewState.
     */
    val state: RoomViewState
        get() = states.value as RoomViewState

    init {
        // AudioSwitch hands the device list and the selected device to this callback, and the
        // state copies them.
        audioSwitch.start { audioDevices, selectedDevice ->
            updateState { it.copy(availableAudioDevices = audioDevices, selectedDevice = selectedDevice) }
        }
        viewModelScope.launch {
            // collect suspends for the view model's whole life and ends when viewModelScope is
            // cancelled.
            roomManager.roomEvents.collect { observeRoomEvent(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        audioSwitch.stop()
        // releaseLocalTracks also disconnects, so clearing the view model ends any call.
        roomManager.releaseLocalTracks()
    }

    fun processInput(viewEvent: RoomViewEvent) {
        when (viewEvent) {
            RoomViewEvent.OnResume -> checkLocalMedia()
            RoomViewEvent.OnPause -> roomManager.releaseCamera()
            is RoomViewEvent.Connect -> if (state.configuration == RoomViewConfiguration.Lobby) {
                roomManager.connect(viewEvent.roomName, viewEvent.token)
                updateState { it.copy(configuration = RoomViewConfiguration.Connecting) }
                // Skips the trailing updateState, which would only repeat the one just made.
                return
            }
            RoomViewEvent.Disconnect -> roomManager.disconnect()
            RoomViewEvent.ToggleLocalAudio -> roomManager.toggleLocalAudio()
            RoomViewEvent.ToggleLocalVideo -> roomManager.toggleLocalVideo()
            RoomViewEvent.SwitchCamera -> roomManager.switchCamera()
            is RoomViewEvent.StartScreenCapture ->
                roomManager.startScreenCapture(viewEvent.captureResultCode, viewEvent.captureIntent)
            RoomViewEvent.ActivateAudioDevice -> audioSwitch.activate()
            RoomViewEvent.DeactivateAudioDevice -> audioSwitch.deactivate()
            is RoomViewEvent.SelectAudioDevice -> audioSwitch.selectDevice(viewEvent.device)
            is RoomViewEvent.PinParticipant -> participantManager.changePinnedParticipant(viewEvent.sid)
        }
        // An unchanged copy still refreshes the media flags and participants that the call above
        // may have changed. For example, ToggleLocalAudio flips isAudioMuted.
        updateState { it }
    }

    private fun checkLocalMedia() {
        // Tracks are created first, so a resume reopens the camera that OnPause released.
        roomManager.setupLocalTracks()
        // Only the first resume with either permission missing sends PermissionsDenied.
        if (!permissionsRequested && !(permissionUtil.isPermissionGranted(Manifest.permission.RECORD_AUDIO) &&
                permissionUtil.isPermissionGranted(Manifest.permission.CAMERA))
        ) {
            permissionsRequested = true
            action { sendEvent(RoomViewEffect.PermissionsDenied) }
        }
    }

    private fun observeRoomEvent(roomEvent: RoomEvent) {
        when (roomEvent) {
            is RoomEvent.Connected -> {
                // Participants already in the room arrive in Connected itself, not as separate
                // RemoteParticipantChanged events.
                roomEvent.remoteParticipants.forEach { participantManager.updateParticipant(it) }
                updateState { it.copy(configuration = RoomViewConfiguration.Connected) }
                action { sendEvent(RoomViewEffect.Connected(roomEvent.roomName)) }
                // Cancels a loop left over from an earlier connection before starting the new one.
                statsJob?.cancel()
                statsJob = viewModelScope.launch {
                    // Runs until cancelled. Each pass asks for stats, which come back as
                    // StatsUpdate, then waits 1000 ms.
                    while (true) {
                        roomManager.fetchStats()
                        delay(STATS_INTERVAL_MS)
                    }
                }
            }
            RoomEvent.Disconnected -> {
                statsJob?.cancel()
                participantManager.clearRemoteParticipants()
                // Statistics are cleared so the Lobby shows none from the call just left.
                updateState { it.copy(configuration = RoomViewConfiguration.Lobby, roomStats = null) }
                action { sendEvent(RoomViewEffect.Disconnected) }
            }
            // Returning to Lobby makes Connect accepted again.
            RoomEvent.ConnectFailure -> failConnect(RoomViewEffect.ShowConnectFailureDialog)
            RoomEvent.MaxParticipantFailure -> failConnect(RoomViewEffect.ShowMaxParticipantFailureDialog)
            is RoomEvent.RemoteParticipantChanged -> {
                participantManager.updateParticipant(roomEvent.participant)
                // Republishes the primary participant and thumbnails after ParticipantManager
                // changed.
                updateState { it }
            }
            is RoomEvent.RemoteParticipantDisconnected -> {
                participantManager.removeParticipant(roomEvent.sid)
                updateState { it }
            }
            is RoomEvent.StatsUpdate -> updateState { it.copy(roomStats = roomEvent.roomStats) }
        }
    }

    private fun failConnect(effect: RoomViewEffect) {
        updateState { it.copy(configuration = RoomViewConfiguration.Lobby) }
        action { sendEvent(effect) }
    }

    /** Applies change to the current state, with the local media and participants as they are now. */
    private fun updateState(change: (RoomViewState) -> RoomViewState) {
        // The local participant is refreshed on every update, so its tracks, mute state and
        // mirroring follow RoomManager.
        participantManager.updateLocalParticipant(roomManager.localParticipant)
        // change is applied to the current state first, then the derived fields overwrite anything
        // change set for them.
        action { current ->
            setState(
                change(current as RoomViewState).copy(
                    isMicEnabled = roomManager.isMicEnabled,
                    isCameraEnabled = roomManager.isCameraEnabled,
                    isAudioMuted = roomManager.isAudioMuted,
                    isVideoOff = roomManager.isVideoOff,
                    primaryParticipant = participantManager.primaryParticipant,
                    participantThumbnails = participantManager.participantThumbnails,
                )
            )
        }
    }

    private companion object {
        const val STATS_INTERVAL_MS = 1000L
    }
}
