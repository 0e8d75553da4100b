/*
 * Robolectric tests that follow the home screen's video tile from MainActivity, through the
 * runtime permission prompt, to BuzzVideoDialog and then RoomActivity. answerPermissions stands in
 * for the system prompt: it takes the activity's next started intent as the request and returns a
 * result carrying the same permission names. launch answers the prompt MainActivity raises at
 * start, and tapVideoTile answers the one the tile raises. After each step the main looper is
 * idled, so queued callbacks and fragment transactions have run before anything is checked.
 */
package com.telbeza.buzzcontinuum.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.main.MainActivity;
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
public class BuzzVideoDialogTest {
    /**
     * Extra keys under which a permission request intent carries the requested names and the
     * matching results; the reply built below reuses them so the activity's permission callback
     * can read them.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** Answers the system permission prompt the activity opened, as the user would. */
    public static void answerPermissions(Activity activity, boolean grant) {
        // Relies on the permission request being the next activity the activity started; any other
        // intent started first would be read here instead.
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra(NAMES);
        // One result per requested name, all alike: for example, two names with grant false give
        // {DENIED, DENIED}.
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting also updates the shadow application, so later permission checks see the grant;
        // a denial leaves that state as it was.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        // Runs the callbacks the result posted, such as showing the dialog, before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts MainActivity from the package's launcher intent, as the launcher would, with its
     * start-up permissions granted.
     */
    private static MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling first lets the start-up permission request be issued, so answerPermissions finds
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        answerPermissions(activity, true);
        return activity;
    }

    /**
     * Returns null when no dialog was added under the tag, which is the case for a denied prompt
     * in the third test.
     */
    private static BuzzVideoDialog tapVideoTile(MainActivity activity, boolean grant) {
        activity.findViewById(R.id.lyt_buzz_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answerPermissions(activity, grant);
        // The home screen is the NavHostFragment's primary navigation fragment, and the dialog
        // lives in that fragment's child manager.
        Fragment home = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView)).getChildFragmentManager().getPrimaryNavigationFragment();
        return (BuzzVideoDialog) home.getChildFragmentManager().findFragmentByTag("BuzzVideoDialog");
    }

    @Test
    public void videoTileAsksPermissionsThenPassKeyOpensRoom() {
        MainActivity activity = launch();
        BuzzVideoDialog dialog = tapVideoTile(activity, true);
        ((EditText) dialog.requireView().findViewById(R.id.edtVideoPasskey)).setText(" room-a ");
        ((EditText) dialog.requireView().findViewById(R.id.edtYourName)).setText("Ann Lee");
        dialog.requireView().findViewById(R.id.llConnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("room-a", started.getStringExtra("inviteCode"));
        assertEquals("Ann Lee", started.getStringExtra("senderName"));
        // A null dialog means connecting dismissed it.
        assertNull(dialog.getDialog());
    }

    @Test
    public void videoDialogOpensAndWorksAcrossRecreation() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        answerPermissions(c.get(), true);
        c.get().findViewById(R.id.lyt_buzz_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rotated while the permission prompt is up: the answer reaches the re-created home screen.
        ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
        // The request is captured before recreate, and the result is then delivered to the new
        // activity.
        c.recreate();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every permission is
        // reported as granted.
        c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        // Rotated again while the dialog is up: it comes back and still opens the room.
        c.recreate();
        // After the second recreate the dialog is looked up again, because the restored fragment
        // is a new instance.
        Fragment home = ((NavHostFragment) c.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView)).getChildFragmentManager().getPrimaryNavigationFragment();
        BuzzVideoDialog dialog = (BuzzVideoDialog) home.getChildFragmentManager().findFragmentByTag("BuzzVideoDialog");
        ((EditText) dialog.requireView().findViewById(R.id.edtVideoPasskey)).setText("room-r");
        dialog.requireView().findViewById(R.id.llConnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("room-r", shadowOf(c.get()).getNextStartedActivity().getStringExtra("inviteCode"));
    }

    @Test
    public void deniedPermissionsOrEmptyPassKeyOpenNoRoom() {
        MainActivity activity = launch();
        assertNull(tapVideoTile(activity, false));
        BuzzVideoDialog dialog = tapVideoTile(activity, true);
        EditText passKey = dialog.requireView().findViewById(R.id.edtVideoPasskey);
        // Whitespace only counts as an empty key: an error is set, no room starts and the dialog
        // stays open.
        passKey.setText("   ");
        dialog.requireView().findViewById(R.id.llConnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter valid pass key", passKey.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(dialog.getDialog());
    }
}
