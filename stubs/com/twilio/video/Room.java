// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Rooms of one name in this process form one call: each sees the others' local participants as
 * remote participants. A new participant with an identity already present disconnects the older
 * one; more than MAX_PARTICIPANTS are refused.
 */
public class Room {
    public enum State { CONNECTING, CONNECTED, DISCONNECTED }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);
    }

    static final int MAX_PARTICIPANTS = 50;
    /**
     * Unlike Twilio, which connects through its cloud service, rooms here meet only inside this
     * process: this map from room name to connected rooms is the whole call registry, and it is
     * guarded by its own lock.
     */
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private final Listener listener;
    private final Handler handler;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private String name;
    private State state = State.CONNECTING;
    private LocalParticipant localParticipant;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    @Nullable
    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    public void disconnect() {
        if (state != State.DISCONNECTED) {
            leave(null);
        }
    }

    /**
     * Unlike Twilio's stats, which come from the media engine, these are computed from the stub
     * tracks with no network measurement, and a room that is not connected reports an empty list.
     */
    public void getStats(StatsListener statsListener) {
        post(() -> {
            List<StatsReport> reports = new ArrayList<>();
            if (state == State.CONNECTED) {
                StatsReport report = new StatsReport();
                for (Track track : localParticipant.getAudioTracks()) report.localAudioTrackStats.add(track.stats());
                for (Track track : localParticipant.getVideoTracks()) report.localVideoTrackStats.add(track.stats());
                for (RemoteParticipant participant : remoteParticipants) {
                    for (Track track : participant.getAudioTracks()) report.remoteAudioTrackStats.add(track.stats());
                    for (Track track : participant.getVideoTracks()) report.remoteVideoTrackStats.add(track.stats());
                }
                reports.add(report);
            }
            statsListener.onStats(reports);
        });
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    void fail(TwilioException e) {
        if (state == State.CONNECTING) {
            state = State.DISCONNECTED;
            listener.onConnectFailure(this, e);
        }
    }

    /**
     * Unlike Twilio, whose servers check room access, this stub compares the room against the
     * granted room passed in here; when neither names a room, it makes up a random name starting
     * with RM.
     */
    void join(String identity, String grantedRoom, ConnectOptions options) throws TwilioException {
        if (state != State.CONNECTING) {
            return;
        }
        if (name == null || name.isEmpty()) {
            name = grantedRoom;
        } else if (!grantedRoom.isEmpty() && !grantedRoom.equals(name)) {
            throw new TwilioException(TwilioException.ACCESS_TOKEN_GRANTS_INVALID_EXCEPTION, "Access Token not valid for room " + name);
        }
        synchronized (ROOMS) {
            if (name.isEmpty()) {
                name = newSid("RM");
            }
            for (Room peer : new ArrayList<>(ROOMS.getOrDefault(name, new ArrayList<>()))) {
                if (peer.localParticipant.getIdentity().equals(identity)) {
                    peer.leave(new TwilioException(TwilioException.PARTICIPANT_DUPLICATE_IDENTITY_EXCEPTION,
                            "Participant disconnected because of duplicate identity"));
                }
            }
            List<Room> peers = ROOMS.computeIfAbsent(name, key -> new ArrayList<>());
            if (peers.size() >= MAX_PARTICIPANTS) {
                throw new TwilioException(TwilioException.ROOM_MAX_PARTICIPANTS_EXCEEDED_EXCEPTION, "Room maximum participants exceeded");
            }
            state = State.CONNECTED;
            localParticipant = new LocalParticipant(this, identity, newSid("PA"));
            for (LocalAudioTrack track : options.audioTracks) localParticipant.publishTrack(track);
            for (LocalVideoTrack track : options.videoTracks) localParticipant.publishTrack(track);
            for (Room peer : peers) {
                remoteParticipants.add(new RemoteParticipant(peer.localParticipant));
                RemoteParticipant seen = new RemoteParticipant(localParticipant);
                peer.remoteParticipants.add(seen);
                peer.post(() -> peer.listener.onParticipantConnected(peer, seen));
            }
            peers.add(this);
        }
        listener.onConnected(this);
    }

    /** Tells the other rooms of this call that participant's tracks changed. */
    void tracksChanged(LocalParticipant participant) {
        synchronized (ROOMS) {
            for (Room peer : ROOMS.getOrDefault(name, new ArrayList<>())) {
                RemoteParticipant remote = peer.remoteFor(participant);
                if (remote != null) {
                    peer.post(remote::tracksChanged);
                }
            }
        }
    }

    private void leave(TwilioException cause) {
        State previous = state;
        state = State.DISCONNECTED;
        if (previous == State.CONNECTED) {
            synchronized (ROOMS) {
                List<Room> peers = ROOMS.get(name);
                peers.remove(this);
                if (peers.isEmpty()) {
                    ROOMS.remove(name);
                }
                for (Room peer : peers) {
                    RemoteParticipant gone = peer.remoteFor(localParticipant);
                    if (gone != null) {
                        peer.remoteParticipants.remove(gone);
                        peer.post(() -> peer.listener.onParticipantDisconnected(peer, gone));
                    }
                }
            }
            localParticipant.leave();
            remoteParticipants.clear();
        }
        post(() -> listener.onDisconnected(this, cause));
    }

    private RemoteParticipant remoteFor(LocalParticipant participant) {
        for (RemoteParticipant remote : remoteParticipants) {
            if (remote.source == participant) {
                return remote;
            }
        }
        return null;
    }

    private static String newSid(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }
}
