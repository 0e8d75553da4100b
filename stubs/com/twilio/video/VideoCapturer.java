// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

public interface VideoCapturer {
    boolean isScreencast();
}
