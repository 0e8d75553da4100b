package com.telbeza.buzzcontinuum.video.sdk

import com.telbeza.buzzcontinuum.video.adapter.StatsListItem
import com.telbeza.buzzcontinuum.video.participant.ParticipantViewState

/**
 * What happens to the room RoomManager holds.
 */
sealed class RoomEvent {
    data class Connected(val roomName: String, val remoteParticipants: List<ParticipantViewState>) : RoomEvent()
    object Disconnected : RoomEvent()
    object ConnectFailure : RoomEvent()
    object MaxParticipantFailure : RoomEvent()

    /** A remote participant joined, or its tracks changed. */
    data class RemoteParticipantChanged(val participant: ParticipantViewState) : RoomEvent()
    data class RemoteParticipantDisconnected(val sid: String) : RoomEvent()
    data class StatsUpdate(val roomStats: List<StatsListItem>) : RoomEvent()
}
