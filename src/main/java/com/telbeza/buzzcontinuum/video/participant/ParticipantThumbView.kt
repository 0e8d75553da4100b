package com.telbeza.buzzcontinuum.video.participant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telbeza.buzzcontinuum.databinding.ParticipantViewBinding

/**
 * A thumbnail of the participant strip (layout participant_view), with mute and pin marks.
 */
class ParticipantThumbView(context: Context, attrs: AttributeSet? = null) : ParticipantView(context, attrs) {

    private val binding = ParticipantViewBinding.inflate(LayoutInflater.from(context), this, true)

    override val videoView get() = binding.video
    override val videoIdentity: TextView? get() = binding.videoIdentity
    override val stub: View get() = binding.stub
    override val selectedIdentity: TextView get() = binding.selectedIdentity
    override val audioToggle: View? get() = binding.audioToggle

    init {
        applyAttributes(attrs)
    }

    /** A pinned thumbnail shows the pin and the selection frame. */
    fun setPinned(pinned: Boolean) {
        binding.pin.visibility = if (pinned) View.VISIBLE else View.GONE
        binding.selectedLayout.visibility = binding.pin.visibility
    }
}
