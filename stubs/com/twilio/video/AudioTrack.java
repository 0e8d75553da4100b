// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

public abstract class AudioTrack extends Track {
    /** Opus at 32 kbit/s: 4 bytes per active millisecond. */
    private static final int BYTES_PER_MS = 4;

    AudioTrack(String name, boolean enabled) {
        super(name, enabled);
    }

    @Override
    TrackStats stats() {
        return new TrackStats(getSid(), "opus", activeMillis() * BYTES_PER_MS, 0, 0, 0);
    }
}
