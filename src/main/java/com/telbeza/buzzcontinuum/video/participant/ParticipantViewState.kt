package com.telbeza.buzzcontinuum.video.participant

import com.twilio.video.VideoTrack

/**
 * One participant as the room screen draws it. The tracks are null while switched off or absent.
 */
data class ParticipantViewState(
    val sid: String,
    val identity: String?,
    val videoTrack: VideoTrack? = null,
    val screenTrack: VideoTrack? = null,
    val isMuted: Boolean = false,
    val isMirrored: Boolean = false,
    val isPinned: Boolean = false,
    val isLocalParticipant: Boolean = false,
)
