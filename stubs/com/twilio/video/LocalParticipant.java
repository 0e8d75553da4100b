// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class LocalParticipant {
    final Room room;
    private final String identity;
    private final String sid;
    private final List<LocalAudioTrack> audioTracks = new ArrayList<>();
    private final List<LocalVideoTrack> videoTracks = new ArrayList<>();

    LocalParticipant(Room room, String identity, String sid) {
        this.room = room;
        this.identity = identity;
        this.sid = sid;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSid() {
        return sid;
    }

    public List<LocalAudioTrack> getAudioTracks() {
        return new ArrayList<>(audioTracks);
    }

    public List<LocalVideoTrack> getVideoTracks() {
        return new ArrayList<>(videoTracks);
    }

    public boolean publishTrack(LocalAudioTrack track) {
        return publish(audioTracks, track);
    }

    public boolean publishTrack(LocalVideoTrack track) {
        return publish(videoTracks, track);
    }

    void leave() {
        for (Track track : audioTracks) track.unpublish();
        for (Track track : videoTracks) track.unpublish();
        audioTracks.clear();
        videoTracks.clear();
    }

    private <T extends Track> boolean publish(List<T> tracks, T track) {
        if (room.getState() != Room.State.CONNECTED || track.released || track.owner != null) {
            return false;
        }
        tracks.add(track);
        track.publish(this);
        room.tracksChanged(this);
        return true;
    }
}
