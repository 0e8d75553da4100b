// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

/** Another room's local participant as this room sees it. */
public class RemoteParticipant {
    public interface Listener {
        /** A track was published, unpublished, enabled or disabled. */
        void onTracksChanged(RemoteParticipant remoteParticipant);
    }

    final LocalParticipant source;
    private Listener listener;

    RemoteParticipant(LocalParticipant source) {
        this.source = source;
    }

    public String getIdentity() {
        return source.getIdentity();
    }

    public String getSid() {
        return source.getSid();
    }

    public List<AudioTrack> getAudioTracks() {
        return new ArrayList<>(source.getAudioTracks());
    }

    public List<VideoTrack> getVideoTracks() {
        return new ArrayList<>(source.getVideoTracks());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void tracksChanged() {
        if (listener != null) {
            listener.onTracksChanged(this);
        }
    }
}
