package com.telbeza.buzzcontinuum.video.adapter

/**
 * Statistics of one track as the stats panel lists them. bytes are sent for local tracks and
 * received for remote ones; dimensions is null for audio.
 */
data class StatsListItem(
    val trackName: String,
    val trackSid: String,
    val codec: String,
    val packetsLost: Int,
    val bytes: Long,
    val roundTripTime: Long,
    val jitter: Int,
    val dimensions: String?,
    val frameRate: Int,
    val isLocalTrack: Boolean,
    val isAudioTrack: Boolean,
)
