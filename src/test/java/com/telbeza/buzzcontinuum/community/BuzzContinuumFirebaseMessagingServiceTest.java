/*
 * Checks the push path end to end: the manifest routes the messaging event to
 * BuzzContinuumFirebaseMessagingService, a message without genuin_link posts no notification, and
 * one with it posts a notification whose text is the body. Its tap is delivered to MainActivity,
 * no activity is started after answer is called, and CommunityActivity's feed then shows the link.
 */
package com.telbeza.buzzcontinuum.community;

import static com.telbeza.buzzcontinuum.main.DocumentViewerTest.launch;
import static com.telbeza.buzzcontinuum.main.MainActivityDeepLinkTest.answer;
import static com.telbeza.buzzcontinuum.main.MainActivityDeepLinkTest.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BuzzContinuumFirebaseMessagingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Delivers one message the way the system does: the service is created, then given the intent
     * through onStartCommand with start id 1.
     */
    private void receive(Intent message) {
        Robolectric.buildService(BuzzContinuumFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void genuinPushIsShownAndItsTapReachesGenuin() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The first service resolving the event intent inside the app's package must be this one.
        assertEquals(BuzzContinuumFirebaseMessagingService.class.getName(),
                app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);

        receive(new Intent(event).putExtra("gcm.notification.title", "Buzz").putExtra("gcm.notification.body", "Hi"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Title and body alone, without genuin_link, produce no notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        String link = "https://app.example/communities/genuin/video/9";
        receive(new Intent(event).putExtra("genuin_link", link)
                .putExtra("gcm.notification.title", "New reply").putExtra("gcm.notification.body", "Dr. Lee answered"));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Dr. Lee answered", shown.extras.getString(Notification.EXTRA_TEXT));

        // The tap brings the app forward; after the audio/camera answer Genuin takes it, no room opens.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap arrives through newIntent on an already launched MainActivity, and the
        // controller is closed when the block ends.
        try (ActivityController<MainActivity> c = launch(null)) {
            c.newIntent(tap);
            answer(c.get(), true);
            assertNull(started(c.get()));
        }
        try (ActivityController<CommunityActivity> cc = Robolectric.buildActivity(CommunityActivity.class).setup()) {
            // The container fragment's root view is a TextView whose text includes the tapped
            // link.
            TextView feed = (TextView) cc.get().getSupportFragmentManager().findFragmentById(R.id.container).getView();
            assertTrue(feed.getText().toString().contains(link));
        }
    }
}
