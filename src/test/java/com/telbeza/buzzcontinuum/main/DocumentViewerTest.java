/*
 * Robolectric tests of the document viewer, opened from the home screen's documents tile. pick
 * writes a small fake PDF to the cache, clicks the tile, checks that a GET_CONTENT request was
 * made, and answers it with a FileProvider URI whose stream is registered with the shadow content
 * resolver. The tests then cover the info dialog, the download to Downloads, closing, unsupported
 * files, and the share, install or discard choices for a modified draft. launch, current and click
 * are static and are also used by HomeFragmentTest.
 */
package com.telbeza.buzzcontinuum.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.telbeza.buzzcontinuum.R;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentViewerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void resetFileProviderRoots() throws Exception {
        // FileProvider caches its roots per JVM; each Robolectric test has a new data directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so reflection opens it and get(null) reads the
        // shared map.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts MainActivity (the launcher's intent when null) with notifications already allowed. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        if (intent == null) intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Returns whatever screen the navigation host is showing now.
     */
    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Picks a file by the home tile; the picker answers with a content URI. The viewer, if it opened. */
    private DocumentViewer pick(MainActivity activity, String name) throws Exception {
        File picked = new File(app.getCacheDir(), "picker/" + name);
        picked.getParentFile().mkdirs();
        // The bytes are "%PDF-1.4 " followed by the name, for example "%PDF-1.4 report.pdf", so a
        // downloaded copy can be matched to its source.
        Files.write(picked.toPath(), ("%PDF-1.4 " + name).getBytes(StandardCharsets.UTF_8));
        click(activity, R.id.lyt_browser_documents);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The URI is built under the app's own FileProvider authority, so it is the same kind the
        // viewer will receive.
        Uri uri = FileProvider.getUriForFile(app, app.getString(R.string.file_provider_authority), picked);
        // The picker's stream is served directly (the file descriptor path needs JVM flags the build does not set).
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Files.readAllBytes(picked.toPath())));
        // Returns the picked URI as a successful picker result; idling lets the app navigate.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the pick left the home screen in place, as happens with an unsupported file.
        return current(activity) instanceof DocumentViewer ? (DocumentViewer) current(activity) : null;
    }

    @Test
    public void pickedDocumentOpensShowsInfoDownloadsAndClosesHome() throws Exception {
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            click(activity, R.id.iv_help);
            click(activity, R.id.imgToolTipClose);
            DocumentViewer viewer = pick(activity, "report.pdf");

            click(activity, R.id.tvInfo);
            // The info dialog is a child of the viewer, not of the activity.
            DialogFragment info = (DialogFragment) viewer.getChildFragmentManager().findFragmentByTag("FileInfoDialog");
            assertEquals("report.pdf", ((TextView) info.getDialog().findViewById(R.id.tvDoc)).getText().toString());

            click(activity, R.id.imgDownload);
            String done = app.getString(R.string.download_finished_message);
            // The download finishes off the main thread. The loop polls up to 200 times at 50 ms,
            // about 10 seconds, idling the looper each time so the toast can post, and stops early
            // once it appears.
            for (int i = 0; i < 200 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(done, ShadowToast.getTextOfLatestToast());
            // Saved files are matched by the app-name prefix and the .pdf suffix; the first match
            // must hold the picked bytes.
            File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .listFiles((d, n) -> n.startsWith(app.getString(R.string.app_name) + "_") && n.endsWith(".pdf"));
            assertEquals("%PDF-1.4 report.pdf", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));

            // Unmodified: close goes straight back home.
            click(activity, R.id.imgClose);
            assertTrue(current(activity) instanceof HomeFragment);

            // The help tour points at the new home view, below its first target.
            click(activity, R.id.iv_help);
            View target = activity.findViewById(R.id.img_buzz_continuum_name);
            int[] at = new int[2], tip = new int[2];
            target.getLocationInWindow(at);
            activity.findViewById(R.id.lytRoot).getLocationInWindow(tip);
            // The tip's top must equal the target's bottom edge.
            assertEquals(at[1] + target.getHeight(), tip[1]);
        }
    }

    @Test
    public void downloadFinishingAfterCloseStillReportsIt() throws Exception {
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            pick(activity, "late.pdf");
            activity.findViewById(R.id.imgDownload).performClick();
            // Closing right after starting the download checks that the download still completes.
            activity.findViewById(R.id.imgClose).performClick();
            ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView))
                    .getChildFragmentManager().executePendingTransactions();
            String done = app.getString(R.string.download_finished_message);
            for (int i = 0; i < 200 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(done, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unsupportedFileShowsToastAndStaysHome() throws Exception {
        try (ActivityController<MainActivity> c = launch(null)) {
            // A .txt file opens no viewer, shows the unsupported-file toast and leaves home in
            // place.
            assertNull(pick(c.get(), "notes.txt"));
            assertEquals(app.getString(R.string.not_supported_file_message), ShadowToast.getTextOfLatestToast());
            assertTrue(current(c.get()) instanceof HomeFragment);
        }
    }

    @Test
    public void modifiedCloseOffersShareToBuzzOrInstallThenCloseDiscardsDraft() throws Exception {
        try (ActivityController<MainActivity> c = launch(null)) {
            MainActivity activity = c.get();
            DocumentViewer viewer = pick(activity, "form.pdf");
            // The viewer's working copy is the cache file whose name ends in form.pdf; writing
            // other bytes into it makes the document count as modified.
            File draft = app.getCacheDir().listFiles((d, n) -> n.endsWith("form.pdf"))[0];
            Files.write(draft.toPath(), "%PDF-1.4 signed".getBytes(StandardCharsets.UTF_8));
            String buzz = app.getString(R.string.buzz_app_package_name);

            // Share from the prompt without the Buzz app: install dialog.
            click(activity, R.id.imgClose);
            assertEquals(app.getString(R.string.share_changes),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title_text)).getText().toString());
            // The prompt's OK is the share choice; with no Buzz app installed, it adds the install
            // dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(viewer.getChildFragmentManager().findFragmentByTag("BuzzInstallDialog").isAdded());

            // With the Buzz app: the draft goes to it through the FileProvider.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(buzz, buzz + ".Main"));
            click(activity, R.id.imgSend);
            // The started intent wraps the real send intent in EXTRA_INTENT; that inner intent is
            // the one aimed at the Buzz package.
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(buzz, send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(app.getString(R.string.file_provider_authority), stream.getAuthority());
            // The shared stream names the draft itself, reached through the FileProvider
            // authority.
            assertEquals(draft.getName(), stream.getLastPathSegment());

            click(activity, R.id.imgClose);
            // Cancel on the close prompt deletes the draft and returns home.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(draft.exists());
            assertTrue(current(activity) instanceof HomeFragment);
        }
    }

    /**
     * Idles after the click so its effects have run before the caller checks.
     */
    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
