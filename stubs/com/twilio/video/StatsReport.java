// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class StatsReport {
    final List<TrackStats> localAudioTrackStats = new ArrayList<>();
    final List<TrackStats> localVideoTrackStats = new ArrayList<>();
    final List<TrackStats> remoteAudioTrackStats = new ArrayList<>();
    final List<TrackStats> remoteVideoTrackStats = new ArrayList<>();

    public List<TrackStats> getLocalAudioTrackStats() {
        return localAudioTrackStats;
    }

    public List<TrackStats> getLocalVideoTrackStats() {
        return localVideoTrackStats;
    }

    public List<TrackStats> getRemoteAudioTrackStats() {
        return remoteAudioTrackStats;
    }

    public List<TrackStats> getRemoteVideoTrackStats() {
        return remoteVideoTrackStats;
    }
}
