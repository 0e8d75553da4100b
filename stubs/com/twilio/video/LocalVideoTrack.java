// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

public class LocalVideoTrack extends VideoTrack {

    private LocalVideoTrack(String name, boolean enabled, int width, int height, int frameRate) {
        super(name, enabled, width, height, frameRate);
    }

    /**
     * Cameras capture 640x480 at 30 fps, the screen its own size at 15 fps. Null when a camera is
     * asked for and the app may not use it.
     */
    @Nullable
    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer, String name) {
        if (videoCapturer.isScreencast()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new LocalVideoTrack(name, enabled, metrics.widthPixels, metrics.heightPixels, 15);
        }
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return new LocalVideoTrack(name, enabled, 640, 480, 30);
    }

    public void enable(boolean enabled) {
        setEnabled(enabled);
    }

    public void release() {
        setEnabled(false);
        released = true;
    }
}
