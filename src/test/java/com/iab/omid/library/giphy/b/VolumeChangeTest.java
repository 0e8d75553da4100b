/*
 * Sets the music stream to a third of its maximum, starts an ad session and checks that this
 * fraction reaches both the session's state publisher and tracker.d(), and that TreeWalker walks
 * while a session is active. Later values passed to tracker.a(float) reach the session only while
 * it runs; after finish the walker stops and the tracker still records the new value.
 */
package com.iab.omid.library.giphy.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import com.iab.omid.library.giphy.walking.TreeWalker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeChangeTest {
    @Test
    public void volumeChangesReachActiveSessionsAndTheWalkerFollowsThem() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = context.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0);
        com.iab.omid.library.giphy.adsession.a session = new com.iab.omid.library.giphy.adsession.a();
        session.start();

        e tracker = e.a();
        assertSame(tracker, e.a());
        tracker.a(context);
        tracker.b();
        // Integer division comes first: for a maximum of 15, max / 3 is 5 and expected is 5 / 15,
        // about 0.333.
        float expected = (float) (max / 3) / max;
        assertEquals(expected, session.getAdSessionStatePublisher().getVolume(), 0f);
        assertEquals(expected, tracker.d(), 0f);
        assertTrue(TreeWalker.getInstance().isWalking());

        tracker.a(0.25f);
        assertEquals(0.25f, session.getAdSessionStatePublisher().getVolume(), 0f);
        session.finish();
        assertFalse(TreeWalker.getInstance().isWalking());
        tracker.a(0.5f);
        assertEquals(0.25f, session.getAdSessionStatePublisher().getVolume(), 0f);
        assertEquals(0.5f, tracker.d(), 0f);
        tracker.c();
    }
}
