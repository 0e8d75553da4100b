/*
 * Launches the app through its launcher intent and checks that the application class is
 * BuzzContinuum, that the navigation host starts on HomeFragment, and that all eight home tiles
 * and icons are visible. It then renders the screen to an image file.
 */
package com.telbeza.buzzcontinuum.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.ScreenShot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensHomeWithItsTiles() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof BuzzContinuum);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = c.get();
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainerView);
            // The visible destination is the NavHostFragment's primary navigation fragment.
            Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(home instanceof HomeFragment);
            for (int id : new int[]{R.id.lyt_browser_documents, R.id.lyt_explore_nearby, R.id.lyt_buzz_video,
                    R.id.lyt_health_provider, R.id.lyt_community, R.id.iv_login, R.id.iv_help, R.id.iv_buzz}) {
                assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            }
            // The test requires the value ScreenShot.write returns for the decor view to report a
            // length above zero.
            assertTrue(ScreenShot.write(activity.getWindow().getDecorView(), "home-screen.png").length() > 0);
        }
    }
}
