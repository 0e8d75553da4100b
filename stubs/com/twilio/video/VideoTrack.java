// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoTrack extends Track {
    private final List<VideoSink> sinks = new ArrayList<>();
    private final int width;
    private final int height;
    private final int frameRate;

    VideoTrack(String name, boolean enabled, int width, int height, int frameRate) {
        super(name, enabled);
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public List<VideoSink> getSinks() {
        return new ArrayList<>(sinks);
    }

    /** VP8 at 0.1 bit per pixel and frame. */
    @Override
    TrackStats stats() {
        long bytes = activeMillis() * width * height * frameRate / 80000;
        return new TrackStats(getSid(), "VP8", bytes, isEnabled() ? frameRate : 0, width, height);
    }
}
