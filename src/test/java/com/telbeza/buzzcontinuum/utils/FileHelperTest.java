/*
 * Tests FileHelper.getPath, which copies a picked document into the app's external files directory
 * under its own name and returns that path. It returns an empty string when the type is
 * unsupported or the content cannot be read. picked() writes a cache file and exposes it through
 * FileProvider with the app's authority, like a document picker result. A plain file URI is also
 * covered, where the name comes from the path.
 */
package com.telbeza.buzzcontinuum.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetFileProviderRoots() throws Exception {
        // FileProvider caches its roots per JVM; each Robolectric test has a new data directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is read by reflection. Without clearing it, URIs
        // would resolve against the previous test's directories.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private Uri picked(String name, String text) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return FileProvider.getUriForFile(context, "com.telbeza.buzzcontinuum.fileprovider", file);
    }

    @Test
    public void getPathCopiesPickedDocumentsAndRejectsUnsupportedTypes() throws Exception {
        File dir = context.getExternalFilesDir(null);
        // An upper-case .PDF extension is accepted, and the copy keeps the name exactly as given.
        String pdf = FileHelper.INSTANCE.getPath(context, picked("Report.PDF", "%PDF-1.4 body"));
        assertEquals(new File(dir, "Report.PDF").getPath(), pdf);
        assertArrayEquals("%PDF-1.4 body".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(pdf).toPath()));

        // A text document is an unsupported type, so getPath returns an empty string and makes no
        // copy.
        assertEquals("", FileHelper.INSTANCE.getPath(context, picked("notes.txt", "plain")));

        // a document that can't be read is a failure, not an empty copy
        Uri gone = picked("Gone.pdf", "%PDF");
        // Deleting the file after its URI was issued makes opening the content fail.
        new File(context.getCacheDir(), "Gone.pdf").delete();
        assertEquals("", FileHelper.INSTANCE.getPath(context, gone));

        // a file Uri has no type: the name comes from its path
        File scan = new File(context.getFilesDir(), "scan.jpg");
        Files.write(scan.toPath(), new byte[]{1, 2, 3});
        String jpg = FileHelper.INSTANCE.getPath(context, Uri.fromFile(scan));
        // A file URI carries no content type, so the accepted .jpg comes from the path, and the
        // copy uses the same name.
        assertEquals(new File(dir, "scan.jpg").getPath(), jpg);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(jpg).toPath()));
    }
}
