package com.telbeza.buzzcontinuum.video.room

import com.twilio.video.VideoTrack

/**
 * Renders the primary participant into the large view. A shared screen is shown instead of the
 * camera, and is never mirrored.
 */
class PrimaryParticipantController(private val primaryView: ParticipantPrimaryView) {

    fun renderAsPrimary(
        identity: String?,
        screenTrack: VideoTrack?,
        videoTrack: VideoTrack?,
        muted: Boolean,
        mirror: Boolean,
    ) {
        primaryView.setIdentity(identity)
        primaryView.setMuted(muted)
        primaryView.setMirror(screenTrack == null && mirror)
        primaryView.setVideoTrack(screenTrack ?: videoTrack)
    }
}
