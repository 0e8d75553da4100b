// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

public class LocalAudioTrack extends AudioTrack {

    private LocalAudioTrack(String name, boolean enabled) {
        super(name, enabled);
    }

    /** Null when the app may not record audio. */
    @Nullable
    public static LocalAudioTrack create(Context context, boolean enabled, String name) {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return new LocalAudioTrack(name, enabled);
    }

    public void enable(boolean enabled) {
        setEnabled(enabled);
    }

    public void release() {
        setEnabled(false);
        released = true;
    }
}
