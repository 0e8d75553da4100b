/*
 * Owns the local audio, camera and screen tracks and at most one Room, and turns SDK callbacks
 * into RoomEvents on a shared flow. Tracks come from setupLocalTracks and startScreenCapture. They
 * are published at once when a room exists, and otherwise passed to ConnectOptions on connect.
 * connect stores the Room returned by Video.connect, and the room callbacks compare their room
 * with that field, so callbacks from a room already left are dropped. Leaving, by disconnect or by
 * the SDK, goes through left, which clears the room, stops VideoService and emits Disconnected.
 */
package com.telbeza.buzzcontinuum.video.sdk

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.video.adapter.StatsListItem
import com.telbeza.buzzcontinuum.video.participant.ParticipantViewState
import com.telbeza.buzzcontinuum.video.room.VideoService
import com.twilio.video.Camera2Capturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.ScreenCapturer
import com.twilio.video.StatsReport
import com.twilio.video.TrackStats
import com.twilio.video.TwilioException
import com.twilio.video.Video
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds the local media (microphone, camera, shared screen) and the one video room of the app, and
 * reports what happens to it on roomEvents. While in a room, VideoService keeps the call in the
 * foreground. Callbacks of a room left already are ignored.
 */
class RoomManager(private val context: Context) {

    /**
     * Up to 64 events wait for a slow collector. With no collector, emitted events are not kept.
     */
    private val mutableRoomEvents = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)
    val roomEvents: SharedFlow<RoomEvent> = mutableRoomEvents

    /**
     * Set by connect and cleared by left or onConnectFailure. Its identity is the test every room
     * callback uses.
     */
    private var room: Room? = null
    private var audioTrack: LocalAudioTrack? = null
    private var cameraTrack: LocalVideoTrack? = null
    private var cameraCapturer: Camera2Capturer? = null
    private var screenTrack: LocalVideoTrack? = null

    // Whether the camera is to be on when it is opened again after releaseCamera.
    private var isCameraOn = true

    val isMicEnabled get() = audioTrack != null
    val isCameraEnabled get() = cameraTrack != null
    /**
     * True when the track is missing or disabled, so having no microphone reads as muted.
     */
    val isAudioMuted get() = audioTrack?.isEnabled != true
    val isVideoOff get() = cameraTrack?.isEnabled != true

    /**
     * Rebuilt on each read. Outside a room, sid falls back to empty and identity is null. The
     * camera track is shown only while enabled, and mirroring follows whether the capturing camera
     * faces front.
     */
    val localParticipant: ParticipantViewState
        get() = ParticipantViewState(
            sid = room?.localParticipant?.sid ?: "",
            identity = room?.localParticipant?.identity,
            videoTrack = cameraTrack?.takeIf { it.isEnabled },
            screenTrack = screenTrack,
            isMuted = isAudioMuted,
            isMirrored = cameraCapturer?.let { isFrontFacing(it.cameraId) } == true,
            isLocalParticipant = true,
        )

    /**
     * One listener shared by all remote participants; on a change it emits that participant's
     * whole current state.
     */
    private val participantListener = RemoteParticipant.Listener { participant ->
        emit(RoomEvent.RemoteParticipantChanged(participant.toViewState()))
    }

    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            if (room !== this@RoomManager.room) return
            room.remoteParticipants.forEach { it.setListener(participantListener) }
            // The service starts only when there is local media. With neither a microphone nor a
            // camera track, no foreground service runs.
            if (audioTrack != null || cameraTrack != null) VideoService.startService(context, room.name)
            // People already present arrive in this one event; onParticipantConnected covers those
            // who join later.
            emit(RoomEvent.Connected(room.name, room.remoteParticipants.map { it.toViewState() }))
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            if (room !== this@RoomManager.room) return
            // Clearing room lets connect be called again.
            this@RoomManager.room = null
            emit(
                if (twilioException.code == TwilioException.ROOM_MAX_PARTICIPANTS_EXCEEDED_EXCEPTION) RoomEvent.MaxParticipantFailure
                else RoomEvent.ConnectFailure
            )
        }

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            // After disconnect() has already run left, room no longer matches and this is skipped,
            // so Disconnected is emitted once.
            if (room === this@RoomManager.room) left()
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            if (room !== this@RoomManager.room) return
            remoteParticipant.setListener(participantListener)
            emit(RoomEvent.RemoteParticipantChanged(remoteParticipant.toViewState()))
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            if (room === this@RoomManager.room) emit(RoomEvent.RemoteParticipantDisconnected(remoteParticipant.sid))
        }
    }

    /** Opens the microphone and the camera (front first) where allowed and not open yet. */
    fun setupLocalTracks() {
        // Created once; later calls keep the existing track. Inside a room, a newly made track is
        // published at once.
        if (audioTrack == null) {
            audioTrack = LocalAudioTrack.create(context, true, MICROPHONE_TRACK)
                ?.also { room?.localParticipant?.publishTrack(it) }
        }
        if (cameraTrack == null) {
            // With no camera the camera stays unset and the method returns; the microphone was
            // handled above.
            val cameraId = cameraIds().firstOrNull() ?: return
            val capturer = Camera2Capturer(context, cameraId)
            // isCameraOn restores the on/off choice from before releaseCamera. The capturer is
            // kept only when track creation succeeds.
            cameraTrack = LocalVideoTrack.create(context, isCameraOn, capturer, CAMERA_TRACK)?.also {
                cameraCapturer = capturer
                room?.localParticipant?.publishTrack(it)
            }
        }
    }

    /** Frees the camera for other apps; only outside a room. */
    fun releaseCamera() {
        // Inside a room the camera track is published and stays open.
        if (room != null) return
        cameraTrack?.let {
            // Remembers whether the camera was on, so setupLocalTracks reopens it in the same
            // state.
            isCameraOn = it.isEnabled
            it.release()
        }
        cameraTrack = null
        cameraCapturer = null
    }

    fun releaseLocalTracks() {
        // The room is left before its published tracks are released.
        disconnect()
        audioTrack?.release()
        cameraTrack?.release()
        screenTrack?.release()
        audioTrack = null
        cameraTrack = null
        cameraCapturer = null
        screenTrack = null
        // Back to the default, so a fresh camera track starts on.
        isCameraOn = true
    }

    /** Connects to roomName with the local tracks; ignored while in a room. */
    fun connect(roomName: String, token: String) {
        // A second connect is ignored while a connection is pending or open.
        if (room != null) return
        val options = ConnectOptions.Builder(token)
            .roomName(roomName)
            .audioTracks(listOfNotNull(audioTrack))
            .videoTracks(listOfNotNull(cameraTrack, screenTrack))
            .build()
        // Stored at once; the room callbacks are matched against this object.
        room = Video.connect(context, options, roomListener)
    }

    fun disconnect() {
        room?.let {
            // left runs now instead of waiting for onDisconnected, which then finds room cleared
            // and does nothing.
            it.disconnect()
            left()
        }
    }

    fun toggleLocalAudio() {
        audioTrack?.let { it.enable(!it.isEnabled) }
    }

    fun toggleLocalVideo() {
        cameraTrack?.let {
            it.enable(!it.isEnabled)
            // Kept in step so that a release and reopen keeps the user's choice.
            isCameraOn = it.isEnabled
        }
    }

    /** Moves the capture to the next camera. */
    fun switchCamera() {
        val capturer = cameraCapturer ?: return
        val cameraIds = cameraIds()
        if (cameraIds.size > 1) {
            // Picks the next id in front-first order, wrapping round. With ids [F, B] and capture
            // on B, (1 + 1) % 2 = 0 picks F. An id missing from the list gives indexOf -1, so
            // index 0 is picked.
            capturer.switchCamera(cameraIds[(cameraIds.indexOf(capturer.cameraId) + 1) % cameraIds.size])
        }
    }

    /** Shares the screen, given the granted result of a screen-capture request. */
    fun startScreenCapture(captureResultCode: Int, captureIntent: Intent) {
        // Only one shared screen at a time; another request is ignored while one exists.
        if (screenTrack != null) return
        screenTrack = LocalVideoTrack.create(context, true, ScreenCapturer(captureResultCode, captureIntent), SCREEN_TRACK)
            ?.also { room?.localParticipant?.publishTrack(it) }
    }

    /** Asks the room for statistics; they arrive as RoomEvent.StatsUpdate. */
    fun fetchStats() {
        // The local copy lets the callback check that the room it asked is still the current one.
        val room = room ?: return
        // Stats arrive later and are dropped if the room was left in the meantime.
        room.getStats { reports ->
            if (room === this.room) emit(RoomEvent.StatsUpdate(statsItems(room, reports)))
        }
    }

    private fun left() {
        // Cleared before emitting, so a collector reacting to Disconnected finds no room and can
        // connect again.
        room = null
        VideoService.stopService(context)
        emit(RoomEvent.Disconnected)
    }

    private fun emit(event: RoomEvent) {
        // tryEmit does not suspend, so SDK callbacks can emit directly.
        mutableRoomEvents.tryEmit(event)
    }

    /**
     * The camera is the first enabled video track not named SCREEN_TRACK, and the screen is the
     * first enabled one with that name. The participant counts as muted when no audio track is
     * enabled, including when there is none.
     */
    private fun RemoteParticipant.toViewState() = ParticipantViewState(
        sid = sid,
        identity = identity,
        videoTrack = videoTracks.firstOrNull { it.name != SCREEN_TRACK && it.isEnabled },
        screenTrack = videoTracks.firstOrNull { it.name == SCREEN_TRACK && it.isEnabled },
        isMuted = audioTracks.none { it.isEnabled },
    )

    private fun statsItems(room: Room, reports: List<StatsReport>): List<StatsListItem> {
        // Maps each track sid to a display name; a sid seen twice keeps the later name.
        val names = HashMap<String, String>()
        // A track named SCREEN_TRACK gets the screen label; any other gets cameraName, a string
        // resource id.
        fun videoName(trackName: String, cameraName: Int) =
            context.getString(if (trackName == SCREEN_TRACK) R.string.screen_video_track else cameraName)
        room.localParticipant?.let { local ->
            local.audioTracks.forEach { names[it.sid] = context.getString(R.string.local_audio_track) }
            local.videoTracks.forEach { names[it.sid] = videoName(it.name, R.string.local_video_track) }
        }
        room.remoteParticipants.forEach { remote ->
            remote.audioTracks.forEach { names[it.sid] = "${remote.identity} ${context.getString(R.string.audio_track)}" }
            remote.videoTracks.forEach { names[it.sid] = "${remote.identity} ${videoName(it.name, R.string.camera_video_track)}" }
        }
        // A sid with no name gets an empty label. Audio rows carry no resolution; video rows carry
        // width x height, for example 640x480.
        fun item(stats: TrackStats, isLocal: Boolean, isAudio: Boolean) = StatsListItem(
            names[stats.trackSid] ?: "", stats.trackSid ?: "", stats.codec, stats.packetsLost, stats.bytes,
            stats.roundTripTime, stats.jitter, if (isAudio) null else "${stats.width}x${stats.height}",
            stats.frameRate, isLocal, isAudio,
        )
        // One row per track over all reports, in the order local audio, local video, remote audio,
        // remote video.
        return reports.flatMap { report ->
            report.localAudioTrackStats.map { item(it, isLocal = true, isAudio = true) } +
                report.localVideoTrackStats.map { item(it, isLocal = true, isAudio = false) } +
                report.remoteAudioTrackStats.map { item(it, isLocal = false, isAudio = true) } +
                report.remoteVideoTrackStats.map { item(it, isLocal = false, isAudio = false) }
        }
    }

    /**
     * Looked up on each use instead of being held.
     */
    private val cameraManager get() = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * False for any camera whose facing is not front, including back and external.
     */
    private fun isFrontFacing(cameraId: String) =
        cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING) ==
            CameraCharacteristics.LENS_FACING_FRONT

    /** The cameras, front-facing ones first. */
    private fun cameraIds() = cameraManager.cameraIdList.sortedBy { !isFrontFacing(it) }

    private companion object {
        const val MICROPHONE_TRACK = "microphone"
        const val CAMERA_TRACK = "camera"
        /**
         * Names are sent with the tracks; toViewState recognises a remote screen by this name.
         */
        const val SCREEN_TRACK = "screen"
    }
}
