/*
 * Robolectric tests of provider search in HealthProviderActivity, run against local servers
 * started before each test. search types a name and fires the keyboard's search action. The tests
 * pass LocalServers.await a condition that becomes true once the asynchronous response has changed
 * the screen. names lays out the result list so its rows exist and reads their names, and
 * dialogView finds a dialog fragment by tag and fails if it is absent. Together they cover
 * listing, expanding cards, the settings, invite and login dialogs, the filter sheet, validation,
 * empty results, HTTP errors and the offline path.
 */
package com.telbeza.buzzcontinuum.health;

import static com.telbeza.buzzcontinuum.LocalServers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telbeza.buzzcontinuum.LocalServers;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.dialog.HealthProviderBottomSheetDialog;
import com.telbeza.buzzcontinuum.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthProviderActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every search has a server to answer it.
        LocalServers.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(HealthProviderActivity activity, String name) {
        EditText edit = activity.findViewById(R.id.edt_first_and_lastname);
        edit.setText(name);
        // Sending IME_ACTION_SEARCH to the field takes the same path as pressing the keyboard's
        // search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Lays the list out and returns its rows' R.id.tvName texts. */
    private static List<String> names(RecyclerView list) {
        // A RecyclerView attaches no rows until it is measured and laid out; a fixed 1080 by 1920
        // area gives it room for every row these tests expect. Calling this again after a click
        // re-binds the rows to the adapter's current state.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static View dialogView(FragmentManager fm, String tag) {
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        // The tag is the failure message, so a missing dialog is named in the report.
        assertNotNull(tag, dialog);
        return dialog.requireView();
    }

    @Test
    public void searchFromHomeTileListsProvidersAndOpensTheirDialogs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup()) {
            idle();
            // The tile starts HealthProviderActivity, which is then built from that same intent so
            // it gets whatever extras the home screen put on it.
            main.get().findViewById(R.id.lyt_health_provider).performClick();
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            try (ActivityController<HealthProviderActivity> c =
                         Robolectric.buildActivity(HealthProviderActivity.class, started).setup()) {
                HealthProviderActivity activity = c.get();
                FragmentManager fm = activity.getSupportFragmentManager();
                idle();
                // Lower case and a double space are typed, yet the rows come back upper case and
                // single spaced.
                search(activity, "mary  smith");
                RecyclerView list = activity.findViewById(R.id.rvList);
                // Results arrive asynchronously, so the test waits for both rows before reading
                // them.
                await(() -> list.getAdapter().getItemCount() == 2);
                assertEquals(List.of("MARY SMITH", "MARY SMITHSON"), names(list));

                // Expand the first card, then the second: only one stays expanded.
                list.getChildAt(0).findViewById(R.id.clMain).performClick();
                idle();
                // Re-laying the list out makes the rows show the expansion state the click set.
                names(list);
                assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.clDetails).getVisibility());
                // While a card is expanded its send-invite link is hidden; once the card collapses
                // the link shows again.
                assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvSendInvite).getVisibility());
                list.getChildAt(1).findViewById(R.id.clMain).performClick();
                idle();
                names(list);
                assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.clDetails).getVisibility());
                assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvSendInvite).getVisibility());
                assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.clDetails).getVisibility());

                // Settings: the identifiers, issuer first, else description.
                list.getChildAt(0).findViewById(R.id.ivSetting).performClick();
                idle();
                View settings = dialogView(fm, "HealthProviderSettingDialog");
                // Row order here follows the rule in the comment above: the issuer name first,
                // otherwise the description.
                assertEquals(List.of("MEDICAID", "BLUE CROSS"), names(settings.findViewById(R.id.rvList)));
                settings.findViewById(R.id.btnOk).performClick();
                idle();

                // Send invite while logged out -> login dialog, whose OK leaves the screen.
                list.getChildAt(0).findViewById(R.id.tvSendInvite).performClick();
                idle();
                View invite = dialogView(fm, "HealthProviderSendInviteDialog");
                assertEquals("Family Medicine, IL", ((TextView) invite.findViewById(R.id.tvDesc)).getText().toString());
                invite.findViewById(R.id.btn_ok).performClick();
                idle();
                dialogView(fm, "HealthProviderLoginDialog").findViewById(R.id.btn_ok).performClick();
                idle();
                // Confirming the login dialog finishes the activity.
                assertTrue(activity.isFinishing());

                // Filter sheet: the chosen kind becomes the subtitle.
                activity.findViewById(R.id.tv_all_provider).performClick();
                idle();
                HealthProviderBottomSheetDialog sheet = (HealthProviderBottomSheetDialog) ShadowDialog.getLatestDialog();
                sheet.findViewById(R.id.llPhysicians).performClick();
                idle();
                // Choosing a kind closes the sheet as well as setting the subtitle.
                assertFalse(sheet.isShowing());
                assertEquals("Physicians", ((TextView) activity.findViewById(R.id.txt_toolbarSubTitle)).getText().toString());
            }
        }
    }

    @Test
    public void invalidNameNoResultAndHttpError() throws Exception {
        // Built without an intent, the activity is tested directly rather than from the home tile.
        try (ActivityController<HealthProviderActivity> c = Robolectric.buildActivity(HealthProviderActivity.class).setup()) {
            HealthProviderActivity activity = c.get();
            FragmentManager fm = activity.getSupportFragmentManager();
            RecyclerView list = activity.findViewById(R.id.rvList);
            idle();
            search(activity, "John Anderson");
            // This first valid search leaves one row, so the next check can show that an invalid
            // search keeps it.
            await(() -> list.getAdapter().getItemCount() == 1);
            // A single word, even with spaces around it, fails validation at once: no wait is
            // needed and the list still holds one row.
            search(activity, "  Mary ");
            assertEquals("Invalid Name", ((TextView) dialogView(fm, "HealthProviderValidationDialog")
                    .findViewById(R.id.tvName)).getText().toString());
            assertEquals(1, list.getAdapter().getItemCount());

            search(activity, " Zed  Nobody ");
            await(() -> fm.findFragmentByTag("NoResultFoundDialog") != null);
            // The message keeps the inner double space but drops the outer spaces, and the list is
            // emptied.
            assertEquals("No providers were found for \"Zed  Nobody\".", ((TextView) dialogView(fm, "NoResultFoundDialog")
                    .findViewById(R.id.tvMessage)).getText().toString());
            assertEquals(0, list.getAdapter().getItemCount());

            String url = System.getProperty("buzz.providers.url");
            // Pointing the URL at a path the server does not serve makes the search fail with an
            // HTTP error; the finally block restores the property even if waiting fails.
            System.setProperty("buzz.providers.url", url + "/missing");
            try {
                search(activity, "John Anderson");
                await(() -> ShadowToast.getTextOfLatestToast() != null);
            } finally {
                System.setProperty("buzz.providers.url", url);
            }
            // The error shows as a toast mentioning "Not found", and the list stays empty.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Not found"));
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void offlineSearchShowsConnectionDialogAndLeaves() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the search shows a dialog
        // instead of contacting the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        try (ActivityController<HealthProviderActivity> c = Robolectric.buildActivity(HealthProviderActivity.class).setup()) {
            HealthProviderActivity activity = c.get();
            idle();
            search(activity, "Mary Smith");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Please check your internet connection and try again.",
                    shadowOf(dialog).getMessage().toString());
            // The dialog's neutral button closes the screen.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle();
            assertTrue(activity.isFinishing());
        }
    }
}
