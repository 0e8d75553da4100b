/*
 * Binds a list of StatsListItem to stats_view rows, replacing the whole list on each update. Every
 * bind sets each field and each row's visibility from the item's local and audio flags, so a
 * recycled view keeps nothing from the track it showed before.
 */
package com.telbeza.buzzcontinuum.video.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.databinding.StatsViewBinding

/**
 * One stats_view row per track. Round-trip time shows for local tracks, jitter for audio,
 * dimensions and frame rate for video. The video SDK in use measures no audio level, so that row
 * stays hidden.
 */
class StatsListAdapter(private val context: Context) : RecyclerView.Adapter<StatsListAdapter.ViewHolder>() {

    private var statsItems: List<StatsListItem> = emptyList()

    class ViewHolder(val binding: StatsViewBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateStatsData(roomStats: List<StatsListItem>?) {
        // A null list empties the panel. Every row is redrawn because no diff is computed.
        statsItems = roomStats.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = statsItems.size

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(StatsViewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = statsItems[position]
        with(holder.binding) {
            trackName.text = item.trackName
            trackSid.text = item.trackSid
            codec.text = item.codec
            packetsLost.text = item.packetsLost.toString()
            // The label follows the direction of the byte count: sent for local tracks, received
            // for remote ones.
            bytesTitle.text = context.getString(if (item.isLocalTrack) R.string.stats_bytes_sent else R.string.stats_bytes_received)
            bytes.text = item.bytes.toString()
            rtt.text = item.roundTripTime.toString()
            jitter.text = item.jitter.toString()
            // This is null for audio tracks, whose dimensions row is hidden below.
            dimensions.text = item.dimensions
            framerate.text = item.frameRate.toString()
            // For example, a local audio track shows round-trip time and jitter and hides
            // dimensions and frame rate, while a remote video track shows only dimensions and
            // frame rate.
            rttRow.visibility = if (item.isLocalTrack) View.VISIBLE else View.GONE
            jitterRow.visibility = if (item.isAudioTrack) View.VISIBLE else View.GONE
            audioLevelRow.visibility = View.GONE
            dimensionsRow.visibility = if (item.isAudioTrack) View.GONE else View.VISIBLE
            framerateRow.visibility = if (item.isAudioTrack) View.GONE else View.VISIBLE
        }
    }
}
