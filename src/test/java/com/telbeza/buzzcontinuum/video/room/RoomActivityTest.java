/*
 * Runs RoomActivity end to end under Robolectric against local services. setUp starts them, keeps
 * the token endpoint from the buzz.video.url property, reports telephony and adds a back and a
 * front camera. The open helper launches the room with an invite code, granting media permissions
 * unless told not to. Each test then works through the connection dialog found by its fragment
 * tag. Two tests point the property at their own HTTP server, and tearDown restores the saved URL.
 */
package com.telbeza.buzzcontinuum.video.room;

import static com.telbeza.buzzcontinuum.LocalServers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;
import com.telbeza.buzzcontinuum.LocalServers;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.dialog.BuzzVideoDialogTest;
import com.twilio.audioswitch.AudioDevice;
import com.twilio.video.ConnectOptions;
import com.twilio.video.Room;
import com.twilio.video.Video;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {
    /**
     * open grants all three permissions at once when asked to.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH_CONNECT};
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A random room name per instance keeps the database entries and video rooms of different
     * tests apart.
     */
    private final String room = "room-" + UUID.randomUUID();
    /**
     * Saved in setUp and written back in tearDown because tokenServer replaces the property for a
     * single test.
     */
    private String tokenUrl;

    @Before
    public void setUp() throws Exception {
        LocalServers.start();
        tokenUrl = System.getProperty("buzz.video.url");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Registers one camera per lens facing, using the facing constant as the camera id, so
        // camera switching has a front and a back camera to move between.
        for (int facing : new int[]{CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(cameras).addCamera(String.valueOf(facing), characteristics);
        }
    }

    @After
    public void tearDown() {
        System.setProperty("buzz.video.url", tokenUrl);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the room as the pass-key dialog does, with the media permissions granted unless told. */
    private ActivityController<RoomActivity> open(String senderName, boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // The room id is the random name, and fullName is always empty while senderName comes from
        // the caller.
        Intent intent = new Intent(app, RoomActivity.class).putExtra("inviteCode", room)
                .putExtra("fullName", "").putExtra("senderName", senderName);
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        // Idling lets the connection dialog shown at creation appear before callers look it up.
        idle();
        return controller;
    }

    /**
     * Finds a view inside the connection dialog through its fragment tag. This throws if the
     * dialog or its view is not present.
     */
    private static View inConnectDialog(RoomActivity activity, int id) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("BuzzVideoConnectionDialog");
        return dialog.requireView().findViewById(id);
    }

    private static RoomViewState state(RoomActivity activity) {
        // ViewModelProvider returns the same activity-scoped RoomViewModel the activity uses, so
        // tests read its mute, device and connection state directly.
        return new ViewModelProvider(activity).get(RoomViewModel.class).getState();
    }

    private static void awaitConnected(RoomActivity activity) throws InterruptedException {
        // Waits through LocalServers.await until the view state's configuration becomes Connected.
        await(() -> state(activity).getConfiguration() == RoomViewConfiguration.Connected.INSTANCE);
    }

    private static int icon(ImageView view) {
        // Gives the resource id the drawable was created from, so icon checks compare against
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Answers every token request with status and body, in place of the token server. */
    private static HttpServer tokenServer(int status, String body) throws IOException {
        // Binding port 0 picks a free port. Every path gets the same status and body, and the
        // property is pointed here so the room fetches its token from this server until tearDown
        // restores the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("buzz.video.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    @Test
    public void invitedRoomConnectsAndOffersCallControls() throws Exception {
        // The sender name is written to the room's database node before opening. With an empty
        // senderName extra, the dialog shows that stored name.
        FirebaseDatabase.getInstance().getReference().child("Video/" + room)
                .setValue(Collections.singletonMap("senderName", "Dr Who"));
        ActivityController<RoomActivity> controller = open("", true);
        RoomActivity activity = controller.get();
        assertEquals("Dr Who", ((TextView) inConnectDialog(activity, R.id.tvName)).getText().toString());
        inConnectDialog(activity, R.id.btnConnect).performClick();
        awaitConnected(activity);
        // Connecting starts VideoService, which the next started service records.
        assertEquals(new ComponentName(app, VideoService.class),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent());

        ImageView audio = activity.findViewById(R.id.local_audio);
        ImageView video = activity.findViewById(R.id.local_video);
        // Muting sets the grey mic-off icon and the state flag. The second click unmutes before
        // the video toggle, so both icons can be checked after one idle.
        audio.performClick();
        idle();
        assertEquals(R.drawable.ic_mic_off_gray_24px, icon(audio));
        assertTrue(state(activity).isAudioMuted());
        audio.performClick();
        video.performClick();
        idle();
        assertEquals(R.drawable.ic_mic_white_24px, icon(audio));
        assertEquals(R.drawable.video_off, icon(video));
        video.performClick();
        idle();
        assertEquals(R.drawable.video_on, icon(video));

        // The primary participant starts mirrored, and the switch-camera item turns mirroring off.
        assertTrue(state(activity).getPrimaryParticipant().isMirrored());
        shadowOf(activity).clickMenuItem(R.id.switch_camera_menu_item);
        idle();
        assertFalse(state(activity).getPrimaryParticipant().isMirrored());

        ParticipantPrimaryView primary = activity.findViewById(R.id.primary_video);
        // The screen menu item toggles the primary video's width between matching its parent and
        // wrapping its content.
        shadowOf(activity).clickMenuItem(R.id.switch_screen_menu_item);
        idle();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, primary.getVideoView().getLayoutParams().width);
        shadowOf(activity).clickMenuItem(R.id.switch_screen_menu_item);
        idle();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, primary.getVideoView().getLayoutParams().width);

        // Speakerphone is selected at start. The device dialog lists Earphone at index 1, and
        // picking it selects the earpiece.
        assertTrue(state(activity).getSelectedDevice() instanceof AudioDevice.Speakerphone);
        shadowOf(activity).clickMenuItem(R.id.device_menu_item);
        idle();
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Earphone", devices.getListView().getAdapter().getItem(1));
        shadowOf(devices).clickOnItem(1);
        idle();
        assertTrue(state(activity).getSelectedDevice() instanceof AudioDevice.Earpiece);

        // Disconnect finishes the activity, and destroying it afterwards stops VideoService.
        activity.findViewById(R.id.disconnect).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        idle();
        assertEquals(new ComponentName(app, VideoService.class),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent());
    }

    @Test
    public void settingsIdentityJoinsTheOtherParticipantWithStats() throws Exception {
        // Fetches a token for Bob from the token endpoint and joins the same room through the
        // Video SDK. The listener proxy ignores every callback, so the room already has a second
        // participant before Ann connects.
        HttpURLConnection request = (HttpURLConnection) new URL(tokenUrl + "token?user=Bob&roomName=" + room).openConnection();
        request.setRequestMethod("POST");
        String token;
        try (InputStream in = request.getInputStream()) {
            token = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Room bob = Video.connect(app, new ConnectOptions.Builder(token).roomName(room).build(), (Room.Listener)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Room.Listener.class}, (p, m, a) -> null));
        idle();
        ActivityController<RoomActivity> controller = open("Ann", true);
        RoomActivity activity = controller.get();
        // Settings shows the in-activity settings panel, with the identity field filled from the
        // sender name.
        inConnectDialog(activity, R.id.btnSettings).performClick();
        idle();
        EditText identity = activity.findViewById(R.id.edtYourIdentity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.room_setting).getVisibility());
        assertEquals("Ann", identity.getText().toString());
        // Surrounding spaces are typed so that the identity Bob sees proves they are trimmed
        // before connecting.
        identity.setText(" Ann Lee ");
        activity.findViewById(R.id.btnSettingConnect).performClick();
        awaitConnected(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.room_setting).getVisibility());
        assertEquals("Ann Lee", bob.getRemoteParticipants().get(0).getIdentity());

        // Advancing the main looper clock by one second comes before opening the drawer, after
        // which the stats list holds two items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((DrawerLayout) activity.findViewById(R.id.navigation_drawer)).openDrawer(Gravity.END);
        idle();
        RecyclerView stats = activity.findViewById(R.id.stats_recycler_view);
        assertEquals(View.VISIBLE, stats.getVisibility());
        assertEquals(2, stats.getAdapter().getItemCount());
        bob.disconnect();
        controller.pause().stop().destroy();
        idle();
    }

    @Test
    public void refusedOrUnreachableTokenServerShowsErrorAndConnectAgain() throws Exception {
        // The server refuses with 403, and its body becomes the toast text. A fresh connection
        // dialog then replaces the first so the user can try again.
        HttpServer server = tokenServer(403, "Access denied");
        RoomActivity activity = open("Ann", true).get();
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("BuzzVideoConnectionDialog");
        inConnectDialog(activity, R.id.btnConnect).performClick();
        await(() -> "Access denied".equals(ShadowToast.getTextOfLatestToast()));
        Fragment second = activity.getSupportFragmentManager().findFragmentByTag("BuzzVideoConnectionDialog");
        assertNotSame(first, second);
        // Once the server stops, the endpoint is unreachable. A different toast appears, another
        // new dialog replaces the last, and the room stays in the lobby.
        server.stop(0);
        inConnectDialog(activity, R.id.btnConnect).performClick();
        await(() -> !"Access denied".equals(ShadowToast.getTextOfLatestToast()));
        assertNotSame(second, activity.getSupportFragmentManager().findFragmentByTag("BuzzVideoConnectionDialog"));
        assertEquals(RoomViewConfiguration.Lobby.INSTANCE, state(activity).getConfiguration());
    }

    @Test
    public void recreatedRoomShowsOneConnectDialog() {
        // Recreating must not add a second connection dialog; the single remaining fragment still
        // shows the sender name.
        ActivityController<RoomActivity> controller = open("Ann", true);
        controller.recreate();
        idle();
        RoomActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("Ann", ((TextView) inConnectDialog(activity, R.id.tvName)).getText().toString());
    }

    @Test
    public void tokenTheVideoServiceRefusesShowsConnectFailure() throws Exception {
        // Status 200 with a body that is not a valid token gets past the token request. The
        // connection then fails, and the failure alert appears; its neutral button finishes the
        // activity.
        HttpServer server = tokenServer(200, "not-a-token");
        try {
            RoomActivity activity = open("Ann", true).get();
            inConnectDialog(activity, R.id.btnConnect).performClick();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.room_screen_connection_failure_message),
                    shadowOf(failure).getMessage().toString());
            failure.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle();
            assertTrue(activity.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void roomAsksForMissingPermissions() throws Exception {
        // Without granted permissions, the helper denies the request, leaving the audio control
        // disabled. Pausing and resuming then starts no other activity.
        ActivityController<RoomActivity> denied = open("Ann", false);
        BuzzVideoDialogTest.answerPermissions(denied.get(), false);
        assertFalse(denied.get().findViewById(R.id.local_audio).isEnabled());
        denied.pause().resume();
        idle();
        assertNull(shadowOf(denied.get()).getNextStartedActivity());
        denied.pause().stop().destroy();
        // A second room whose request is granted at the prompt enables the audio control.
        RoomActivity activity = open("Ann", false).get();
        BuzzVideoDialogTest.answerPermissions(activity, true);
        assertTrue(activity.findViewById(R.id.local_audio).isEnabled());
    }
}
