package com.telbeza.buzzcontinuum.video.participant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telbeza.buzzcontinuum.R
import com.twilio.video.VideoTextureView
import com.twilio.video.VideoTrack

/**
 * Shows one participant: its video, or a placeholder image when it has none. Layouts may set the
 * styleable ParticipantView attributes identity and mirror.
 */
abstract class ParticipantView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    abstract val videoView: VideoTextureView
    abstract val videoIdentity: TextView?
    protected abstract val stub: View
    protected abstract val selectedIdentity: TextView
    protected abstract val audioToggle: View?

    private var videoTrack: VideoTrack? = null

    /** Subclasses call this once their views exist. */
    protected fun applyAttributes(attrs: AttributeSet?) {
        val values = context.obtainStyledAttributes(attrs, R.styleable.ParticipantView)
        setIdentity(values.getString(R.styleable.ParticipantView_identity))
        setMirror(values.getBoolean(R.styleable.ParticipantView_mirror, false))
        values.recycle()
        setVideoTrack(null)
    }

    fun setIdentity(identity: String?) {
        videoIdentity?.text = identity
        selectedIdentity.text = identity
    }

    fun setMirror(mirror: Boolean) {
        videoView.mirror = mirror
    }

    fun setMuted(muted: Boolean) {
        audioToggle?.visibility = if (muted) View.VISIBLE else View.GONE
    }

    /** Moves the video view from the track shown so far to track (none when null). */
    fun setVideoTrack(track: VideoTrack?) {
        if (track !== videoTrack) {
            videoTrack?.removeSink(videoView)
            track?.addSink(videoView)
            videoTrack = track
        }
        videoView.visibility = if (track == null) View.INVISIBLE else View.VISIBLE
        stub.visibility = if (track == null) View.VISIBLE else View.GONE
    }
}
