// Stand-in for the OMID (Giphy-bundled) volume observer: while started (a()) it watches the system
// settings and tells its listener the media volume (0..1) each time it changes; b() stops it.
package com.iab.omid.library.giphy.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class d extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final a converter;
    private final c listener;
    private float last = -1f;

    d(Handler handler, Context context, a converter, c listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.converter = converter;
        this.listener = listener;
    }

    public void a() {
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
        onChange(false);
    }

    public void b() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        float volume = converter.a(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        if (volume != last) {
            last = volume;
            listener.a(volume);
        }
    }
}
