/*
 * The large participant view inflates its own layout into itself. It hands the ParticipantView
 * base class its video, identity, stub and selection views through the overridden getters. It has
 * no audio toggle, and showIdentityBadge lets the room screen hide the identity overlay.
 */
package com.telbeza.buzzcontinuum.video.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telbeza.buzzcontinuum.databinding.ParticipantPrimaryViewBinding
import com.telbeza.buzzcontinuum.video.participant.ParticipantView

/**
 * The large view of the room screen (layout content_room, id primary_video).
 */
class ParticipantPrimaryView(context: Context, attrs: AttributeSet?) : ParticipantView(context, attrs) {

    /**
     * attachToParent true adds the inflated layout as a child of this view during construction.
     */
    private val binding = ParticipantPrimaryViewBinding.inflate(LayoutInflater.from(context), this, true)

    override val videoView get() = binding.video
    override val videoIdentity: TextView? get() = binding.videoIdentity
    val videoLayout get() = binding.videoLayout
    override val stub: View get() = binding.stub
    override val selectedIdentity: TextView get() = binding.selectedIdentity
    override val audioToggle: View? get() = null

    init {
        // Runs after binding is set, since property initializers and init blocks run in
        // declaration order.
        applyAttributes(attrs)
    }

    /** Shows or hides the identity over the video. */
    fun showIdentityBadge(show: Boolean) {
        binding.videoIdentity.visibility = if (show) View.VISIBLE else View.GONE
    }
}
