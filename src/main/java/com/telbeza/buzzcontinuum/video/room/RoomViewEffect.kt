/*
 * One-shot outcomes that RoomViewModel sends with sendEvent: joining (with the room name),
 * leaving, two kinds of failed connect and refused permissions.
 */
package com.telbeza.buzzcontinuum.video.room

import io.uniflow.core.flow.data.UIEvent

/**
 * One-off happenings the room screen reacts to once.
 */
sealed class RoomViewEffect : UIEvent() {
    data class Connected(val roomName: String) : RoomViewEffect()
    object Disconnected : RoomViewEffect()
    object ShowConnectFailureDialog : RoomViewEffect()
    object ShowMaxParticipantFailureDialog : RoomViewEffect()
    object PermissionsDenied : RoomViewEffect()
}
