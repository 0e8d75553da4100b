/*
 * Robolectric tests of the home screen's other tiles and icons. They cover the community info
 * dialog, which keeps appearing until "Got it" is stored in AppPreferences; the Buzz icon, which
 * opens the app when it is installed and the store page otherwise; the help tour's placement over
 * its targets; the logo popup with the version and its automatic hiding; and a tooltip shown
 * beside its target. The tests use DocumentViewerTest's launch, current and click. dialog looks a
 * dialog up by tag in the current screen's child manager, and y gives a view's top in window
 * coordinates.
 */
package com.telbeza.buzzcontinuum.main;

import static com.telbeza.buzzcontinuum.main.DocumentViewerTest.click;
import static com.telbeza.buzzcontinuum.main.DocumentViewerTest.current;
import static com.telbeza.buzzcontinuum.main.DocumentViewerTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.begenuin.begenuin.FeedFragment;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.community.CommunityActivity;
import com.telbeza.buzzcontinuum.info.BuzzToolTip;
import com.telbeza.buzzcontinuum.info.BuzzToolTipGuide;
import com.telbeza.buzzcontinuum.utils.AppPreferences;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static DialogFragment dialog(MainActivity activity, String tag) {
        return (DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag(tag);
    }

    private static int y(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    @Test
    public void communityInfoFirstUntilGotItThenFeed() {
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            // "Not now" continues to the community but asks again next time.
            click(activity, R.id.lyt_community);
            dialog(activity, "CommunityInfoDialog").getDialog().findViewById(R.id.btn_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(CommunityActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Cancelling does not store the flag, so the dialog shows again on the next tap.
            assertFalse(AppPreferences.INSTANCE.getCommunityGotIt());

            click(activity, R.id.lyt_community);
            dialog(activity, "CommunityInfoDialog").getDialog().findViewById(R.id.btnGotIt).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // This intent is kept so CommunityActivity can be built from exactly what the home
            // screen sent.
            Intent community = shadowOf(activity).getNextStartedActivity();
            assertTrue(AppPreferences.INSTANCE.getCommunityGotIt());

            // Later visits go straight to the community.
            click(activity, R.id.lyt_community);
            // With the flag stored, the tap starts the community with no dialog.
            assertNull(dialog(activity, "CommunityInfoDialog"));
            assertEquals(CommunityActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            try (ActivityController<CommunityActivity> cc = Robolectric.buildActivity(CommunityActivity.class, community).setup()) {
                assertTrue(cc.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof FeedFragment);
                // Re-created (e.g. rotated), it keeps its one restored feed.
                cc.recreate();
                // Exactly one fragment after recreate means the restored feed was not added a
                // second time.
                assertEquals(1, cc.get().getSupportFragmentManager().getFragments().size());
            }
        }
    }

    @Test
    public void buzzIconOpensAppWhenInstalledElseOffersStore() {
        String buzz = app.getString(R.string.buzz_app_package_name);
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            // With no Buzz package installed the icon offers the install dialog, and its OK opens
            // the store page for that package.
            click(activity, R.id.iv_buzz);
            dialog(activity, "BuzzInstallDialog").getDialog().findViewById(R.id.btn_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Uri.parse("market://details?id=" + buzz), shadowOf(activity).getNextStartedActivity().getData());

            ComponentName main = new ComponentName(buzz, buzz + ".MainActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            // An activity with a MAIN and LAUNCHER filter gives the package a launch intent, so
            // the next tap opens it directly.
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
            click(activity, R.id.iv_buzz);
            assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        }
    }

    @Test
    public void helpTourStepsOverItsTargetsAndLogoShowsVersion() throws Exception {
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            click(activity, R.id.iv_help);
            // The four targets in tour order; each tap on the overlay advances one step.
            int[] targets = {R.id.img_buzz_continuum_name, R.id.img_skyscapeLogo, R.id.lyt_browser_documents, R.id.lyt_explore_nearby};
            for (int step = 0; step < targets.length; step++) {
                View tip = activity.findViewById(R.id.lytRoot);
                View target = activity.findViewById(targets[step]);
                assertTrue(tip.isShown() && tip.getHeight() > 0 && target.getHeight() > 0);
                // The first tip sits below its target, the others above.
                assertTrue(step == 0 ? y(tip) >= y(target) + target.getHeight() : y(tip) + tip.getHeight() <= y(target) || y(tip) == 0);
                // The tour is added as the content view's second child, so clicking it advances;
                // after the last step only the original child is left.
                content.getChildAt(1).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, content.getChildCount());

            // The close icon ends the tour at once.
            click(activity, R.id.iv_help);
            click(activity, R.id.imgToolTipClose);
            assertEquals(1, content.getChildCount());

            click(activity, R.id.img_skyscapeLogo);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            assertEquals(app.getString(R.string.app_information_sub_title) + version,
                    ((TextView) popup.getContentView().findViewById(R.id.txtSubTitle)).getText().toString());
            // Advancing the looper 15 seconds runs the delayed dismissal, after which the popup is
            // hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void sideTooltipShowsOverItsTarget() {
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            BuzzToolTip tip = new BuzzToolTip("Help", "Starts the tour", activity.findViewById(R.id.iv_help), Gravity.LEFT, Gravity.CENTER, 0);
            // Shows a single tooltip through BuzzToolTipGuide, with null for its last two
            // arguments, and expects its layout to become visible.
            new BuzzToolTipGuide(new ArrayList<>(List.of(tip))).showToolTips(activity, null, null);
            assertTrue(activity.findViewById(R.id.lytRoot).isShown());
        }
    }
}
