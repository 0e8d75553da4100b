// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

/**
 * Statistics of one track: bytes sent (local) or received (remote). Tracks pass between rooms of
 * this process, so no packet is lost and no delay or jitter arises.
 */
public class TrackStats {
    public final String trackSid;
    public final String codec;
    public final long bytes;
    public final int packetsLost = 0;
    public final long roundTripTime = 0;
    public final int jitter = 0;
    public final int frameRate;
    public final int width;
    public final int height;

    TrackStats(String trackSid, String codec, long bytes, int frameRate, int width, int height) {
        this.trackSid = trackSid;
        this.codec = codec;
        this.bytes = bytes;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }
}
