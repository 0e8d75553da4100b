// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import android.os.SystemClock;

import java.util.UUID;

/**
 * A track has a sid while published. It counts the time it spends enabled and published, from
 * which its statistics are derived.
 */
public abstract class Track {
    private final String name;
    private boolean enabled;
    boolean released;
    LocalParticipant owner;
    private String sid;
    private long activeMillis;
    private long activeSince = -1;

    Track(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSid() {
        return sid;
    }

    long activeMillis() {
        return activeMillis + (activeSince < 0 ? 0 : SystemClock.elapsedRealtime() - activeSince);
    }

    abstract TrackStats stats();

    void setEnabled(boolean enabled) {
        if (released || this.enabled == enabled) {
            return;
        }
        update(() -> this.enabled = enabled);
        if (owner != null) {
            owner.room.tracksChanged(owner);
        }
    }

    void publish(LocalParticipant participant) {
        update(() -> {
            owner = participant;
            sid = "MT" + UUID.randomUUID().toString().replace("-", "");
        });
    }

    void unpublish() {
        update(() -> {
            owner = null;
            sid = null;
        });
    }

    private void update(Runnable change) {
        activeMillis = activeMillis();
        change.run();
        activeSince = enabled && owner != null ? SystemClock.elapsedRealtime() : -1;
    }
}
