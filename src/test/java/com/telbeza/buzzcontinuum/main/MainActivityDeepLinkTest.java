/*
 * Robolectric tests for how MainActivity routes incoming intents, delivered at launch or later
 * through newIntent. The intents are VIEW links and invite-code extras, and each either starts
 * another activity or starts nothing. started() drops queued intents that have no component, so
 * assertions see only real navigation. answer() replies to the pending permission request and
 * drains the main looper, so navigation that waited on that answer runs before the check. The
 * tests drive the lifecycle through ActivityController and check that a target opens once. They
 * also check it is not reopened by a repeated link while visible or by recreation.
 */
package com.telbeza.buzzcontinuum.main;

import static com.telbeza.buzzcontinuum.main.DocumentViewerTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.community.CommunityActivity;
import com.telbeza.buzzcontinuum.utils.AppPreferences;
import com.telbeza.buzzcontinuum.video.room.RoomActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDeepLinkTest {
    /** The next started activity other than the permission screen, or null. */
    public static Intent started(MainActivity activity) {
        // getNextStartedActivity consumes one queued intent per call. The recursion therefore
        // walks past component-less intents and ends with null when the queue is empty, and a
        // second call never returns the same intent again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent() == null ? started(activity) : next;
    }

    /** Answers the last permission request, granting or refusing all. */
    public static void answer(MainActivity activity, boolean granted) {
        // The request is dereferenced right away, so callers must first make the activity ask for
        // a permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The recorded request code and permission names are fed back unchanged, so the activity
        // can match this answer to the action it deferred.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Draining the looper lets work posted after the answer run before the caller inspects
        // started().
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent view(String link) {
        // An explicit component plus ACTION_VIEW and a data URI reaches MainActivity the way a
        // tapped link would.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    @Test
    public void communityLinksGoToGenuinAndGenuinOnesOpenCommunityOnceWhileVisible() {
        String link = "https://app.example/communities/genuin/heart-health";
        try (ActivityController<MainActivity> c = launch(view("https://app.example/community/post/7"))) {
            MainActivity activity = c.get();
            // The first link, a community post path, must set the community preference flag while
            // starting no activity.
            assertTrue(AppPreferences.INSTANCE.getCommunityGotIt());
            assertNull(started(activity));

            // Delivered to the running activity, this link arrives through onNewIntent rather than
            // at creation.
            c.newIntent(view(link));
            Intent community = started(activity);
            assertEquals(CommunityActivity.class.getName(), community.getComponent().getClassName());
            // CommunityActivity is built from the exact intent MainActivity produced, so the link
            // must survive into the fragment shown in R.id.container.
            try (ActivityController<CommunityActivity> cc = Robolectric.buildActivity(CommunityActivity.class, community).setup()) {
                TextView feed = (TextView) cc.get().getSupportFragmentManager().findFragmentById(R.id.container).getView();
                assertTrue(feed.getText().toString().contains(link));
            }

            // The same link again while visible is ignored; after the activity was stopped it opens again.
            c.newIntent(view(link));
            assertNull(started(activity));
            // A full stop and restart must reset the "already opened while visible" state, so the
            // identical link opens CommunityActivity again.
            c.pause().stop().restart().start().resume();
            c.newIntent(view(link));
            assertEquals(CommunityActivity.class.getName(), started(activity).getComponent().getClassName());
        }
    }

    @Test
    public void roomLinkOpensRoomOnceNotificationsAreAnswered() {
        // Notifications not yet allowed: the link waits for that answer.
        String link = "https://app.example/room?code=AB12CD";
        // The activity is built directly, with notification permission not granted, so the link
        // has to wait for the permission answer.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, view(link)).setup()) {
            MainActivity activity = c.get();
            // Idling lets the posted permission request happen before it is read back.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            assertNull(started(activity));
            answer(activity, true);
            Intent room = started(activity);
            assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
            // The room receives the original link URI unchanged, code included.
            assertEquals(Uri.parse(link), room.getData());
            // Re-created (e.g. rotated) with notifications allowed, it does not open the room again.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            c.recreate();
            assertNull(started(c.get()));
        }
    }

    @Test
    public void inviteCodeExtrasOpenRoomOnlyWithAudioAndCamera() {
        // Launching with no link leaves the start queue empty, so only the invite below can start
        // anything.
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            Intent invite = new Intent(activity, MainActivity.class)
                    .putExtra("inviteCode", "AB12CD").putExtra("senderName", "Dr. Lee");
            c.newIntent(invite);
            // The invite extras trigger one request with audio first and camera second.
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
            assertEquals(Manifest.permission.CAMERA, asked[1]);
            // Refusing drops the invite entirely; it is not kept for a later grant.
            answer(activity, false);
            assertNull(started(activity));

            // The same invite sent again asks again, and this time the grant starts the room with
            // both extras copied across.
            c.newIntent(invite);
            answer(activity, true);
            Intent room = started(activity);
            assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
            assertEquals("AB12CD", room.getStringExtra("inviteCode"));
            assertEquals("Dr. Lee", room.getStringExtra("senderName"));

            // Extras without an invite code open nothing.
            c.newIntent(new Intent(activity, MainActivity.class).putExtra("fullName", "Ann"));
            // The grant here shows that nothing opens because the invite code is absent, not
            // because permission was refused.
            answer(activity, true);
            assertNull(started(activity));
        }
    }
}
