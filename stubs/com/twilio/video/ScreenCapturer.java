// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import android.app.Activity;
import android.content.Intent;

/** Captures the screen; needs the granted result of a MediaProjection request. */
public class ScreenCapturer implements VideoCapturer {

    public ScreenCapturer(int screenCaptureIntentResult, Intent screenCaptureIntent) {
        if (screenCaptureIntentResult != Activity.RESULT_OK || screenCaptureIntent == null) {
            throw new IllegalArgumentException("Screen capture was not granted");
        }
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
