/*
 * Shows each ParticipantViewState of a submitted list as a ParticipantThumbView in a RecyclerView,
 * and turns taps into pin requests. ListAdapter diffs every new list with DIFF. Rows are matched
 * by sid and rebound only when their state differs. bind stores the state in its holder, so the
 * click listener set once at creation pins whatever participant the row shows at tap time. Taps
 * leave through viewHolderEvents, which the room screen observes.
 */
package com.telbeza.buzzcontinuum.video.room

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.video.participant.ParticipantThumbView
import com.telbeza.buzzcontinuum.video.participant.ParticipantViewState

/**
 * The participant thumbnails. Tapping one posts RoomViewEvent.PinParticipant on viewHolderEvents.
 */
class ParticipantAdapter : ListAdapter<ParticipantViewState, ParticipantAdapter.ParticipantViewHolder>(DIFF) {

    /**
     * LiveData keeps only the latest event. An observer that attaches later receives that last one
     * on attaching.
     */
    private val mutableViewHolderEvents = MutableLiveData<RoomViewEvent>()
    val viewHolderEvents: LiveData<RoomViewEvent> = mutableViewHolderEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val thumb = ParticipantThumbView(parent.context)
        thumb.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ParticipantViewHolder(thumb)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ParticipantViewHolder) {
        // A recycled thumbnail must not keep rendering its old track.
        holder.thumb.setVideoTrack(null)
    }

    inner class ParticipantViewHolder(val thumb: ParticipantThumbView) : RecyclerView.ViewHolder(thumb) {
        private var participant: ParticipantViewState? = null

        init {
            thumb.setOnClickListener {
                // Before the first bind, participant is null and a tap does nothing.
                participant?.let { mutableViewHolderEvents.value = RoomViewEvent.PinParticipant(it.sid) }
            }
        }

        fun bind(participant: ParticipantViewState) {
            this.participant = participant
            thumb.setIdentity(
                if (participant.isLocalParticipant) thumb.context.getString(R.string.you) else participant.identity
            )
            thumb.setMuted(participant.isMuted)
            thumb.setPinned(participant.isPinned)
            // A shared screen wins over the camera and is never mirrored. For example, screenTrack
            // set with isMirrored true gives setMirror(false) and shows the screen.
            thumb.setMirror(participant.screenTrack == null && participant.isMirrored)
            thumb.setVideoTrack(participant.screenTrack ?: participant.videoTrack)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ParticipantViewState>() {
            // Same participant when the sids match, so a participant whose tracks change keeps its
            // row and is rebound rather than removed and inserted.
            override fun areItemsTheSame(oldItem: ParticipantViewState, newItem: ParticipantViewState) =
                oldItem.sid == newItem.sid

            // Compared with equals; a matched row is rebound only when this reports a difference.
            override fun areContentsTheSame(oldItem: ParticipantViewState, newItem: ParticipantViewState) =
                oldItem == newItem
        }
    }
}
