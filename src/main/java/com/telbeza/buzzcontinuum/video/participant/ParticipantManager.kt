package com.telbeza.buzzcontinuum.video.participant

/**
 * Keeps the participants of the room screen: the local one first, then the remote ones in the order
 * they joined. The primary participant is the pinned one, else the first remote one, else the
 * local one.
 */
class ParticipantManager {

    private var localParticipant = ParticipantViewState(sid = "", identity = null, isLocalParticipant = true)
    private val remoteParticipants = mutableListOf<ParticipantViewState>()
    private var pinnedSid: String? = null

    val participantThumbnails: List<ParticipantViewState>
        get() = (listOf(localParticipant) + remoteParticipants).map { it.copy(isPinned = it.sid == pinnedSid) }

    val primaryParticipant: ParticipantViewState
        get() = participantThumbnails.firstOrNull { it.isPinned } ?: remoteParticipants.firstOrNull() ?: localParticipant

    fun updateLocalParticipant(participant: ParticipantViewState) {
        localParticipant = participant
    }

    /** Adds a remote participant, or replaces the one with the same sid. */
    fun updateParticipant(participant: ParticipantViewState) {
        val index = remoteParticipants.indexOfFirst { it.sid == participant.sid }
        if (index < 0) remoteParticipants.add(participant) else remoteParticipants[index] = participant
    }

    fun removeParticipant(sid: String) {
        remoteParticipants.removeAll { it.sid == sid }
        if (pinnedSid == sid) pinnedSid = null
    }

    /** Pins the participant, or unpins it when it was pinned already. */
    fun changePinnedParticipant(sid: String) {
        pinnedSid = if (pinnedSid == sid) null else sid
    }

    fun clearRemoteParticipants() {
        remoteParticipants.clear()
        pinnedSid = null
    }
}
