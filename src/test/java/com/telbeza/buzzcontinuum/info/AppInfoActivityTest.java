/*
 * Checks that AppInfoActivity resolves from the manifest, has seven pages with seven indicator
 * dots, and that tapping a dot moves the pager to that page with its image.
 */
package com.telbeza.buzzcontinuum.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.telbeza.buzzcontinuum.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {
    @Test
    public void pagesFollowTheDots() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AppInfoActivity.class);
        // A non-null result shows the activity is declared and can be started by this intent.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        try (ActivityController<AppInfoActivity> c = Robolectric.buildActivity(AppInfoActivity.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager2 pager = c.get().findViewById(R.id.viewPager);
            assertEquals(7, pager.getAdapter().getItemCount());
            ViewGroup indicator = c.get().findViewById(R.id.dots_indicator);
            // The dots sit in a LinearLayout child of the indicator; the loop keeps the last such
            // child.
            LinearLayout dots = null;
            for (int i = 0; i < indicator.getChildCount(); i++) {
                if (indicator.getChildAt(i) instanceof LinearLayout) dots = (LinearLayout) indicator.getChildAt(i);
            }
            assertEquals(7, dots.getChildCount());

            dots.getChildAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, pager.getCurrentItem());
            // The first child of ViewPager2 is its internal RecyclerView. Positions count from
            // zero, so dot 3 is the fourth page, drawn from info_04.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            ImageView page = pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivItem);
            assertEquals(R.drawable.info_04, shadowOf(page.getDrawable()).getCreatedFromResId());
        }
    }
}
