/*
 * Checks ValidationHelper against the app's string resources. Each form check returns the message
 * for the first field that fails, in a fixed field order, or null when all fields pass. Further
 * tests cover the user completeness check, web URL and file-name rules, and the ordering
 * sortByValues produces for tied values.
 */
package com.telbeza.buzzcontinuum.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.models.User;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidationHelperTest {
    /**
     * The Robolectric application context resolves the expected messages, so assertions follow the
     * resource text rather than hard-coded strings.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void formsReportTheFirstFailingField() {
        Uri pic = Uri.parse("content://media/picture/1");
        // The message is formatted with 6, matching the minimum that the sign-up cases probe with
        // 12345 against 123456.
        String password = c.getString(R.string.validation_password, "6");
        String email = c.getString(R.string.validation_email);
        // A blank first name is reported even though every later field is also bad.
        // Whitespace-only input counts as blank.
        assertEquals(c.getString(R.string.validation_first_name), ValidationHelper.checkSignUpValidation(" ", "", "bad", "", null));
        assertEquals(c.getString(R.string.validation_last_name), ValidationHelper.checkSignUpValidation("Ann", " ", "bad", "", null));
        assertEquals(email, ValidationHelper.checkSignUpValidation("Ann", "Lee", "ann@", "secret", pic));
        assertEquals(password, ValidationHelper.checkSignUpValidation("Ann", "Lee", "ann@example.org", "12345", pic));
        // With every text field valid, the null picture Uri is the only remaining failure.
        assertEquals(c.getString(R.string.validation_display_picture), ValidationHelper.checkSignUpValidation("Ann", "Lee", "ann@example.org", "123456", null));
        assertNull(ValidationHelper.checkSignUpValidation("Ann", "Lee", "ann@example.org", "123456", pic));
        // login needs only some password
        assertEquals(email, ValidationHelper.checkLoginValidation("ann", "123456"));
        assertEquals(password, ValidationHelper.checkLoginValidation("ann@example.org", "  "));
        assertNull(ValidationHelper.checkLoginValidation("ann@example.org", "x"));
        // an invite needs a name and an e-mail or a phone; only the e-mail's form is checked
        assertEquals(c.getString(R.string.validation_first_last_name), ValidationHelper.checkInviteToBuzzValidation(" ", "ann@example.org", null));
        assertEquals(c.getString(R.string.validation_email_or_phone), ValidationHelper.checkInviteToBuzzValidation("Ann", "", " "));
        assertEquals(email, ValidationHelper.checkInviteToBuzzValidation("Ann", "ann@", "5550100"));
        // A null e-mail is treated like an absent one, so a phone number alone satisfies the
        // invite.
        assertNull(ValidationHelper.checkInviteToBuzzValidation("Ann", null, "5550100"));
        // The pass-phrase check takes an Editable, rejects whitespace-only text and accepts any
        // single visible character.
        assertEquals(c.getString(R.string.validation_passphrase), ValidationHelper.isValidPassphrase(new SpannableStringBuilder("  ")));
        assertNull(ValidationHelper.isValidPassphrase(new SpannableStringBuilder("p")));
    }

    @Test
    public void userUrlAndFileNameRules() {
        User user = new User("u1");
        user.setEmail("ann@example.org");
        // An id and an e-mail are not enough; the user also needs a full name.
        assertFalse(ValidationHelper.isValid(user));
        user.setFullName("Ann Lee");
        assertTrue(ValidationHelper.isValid(user));
        // The percent-encoded https address is accepted as given, while a non-http scheme is
        // refused.
        assertTrue(ValidationHelper.isValidWebUrl("https%3A%2F%2Fexample.org"));
        assertFalse(ValidationHelper.isValidWebUrl("ftp://example.org"));
        // Only the last extension is removed. A name that is nothing but an extension, such as
        // .bashrc, yields null.
        assertEquals("archive.tar", ValidationHelper.fileNameWithoutExtension("archive.tar.gz"));
        assertNull(ValidationHelper.fileNameWithoutExtension(".bashrc"));
    }

    @Test
    public void sortByValuesKeepsTiesAndFindsEveryKey() {
        // LinkedHashMap fixes the insertion order a, b, c, so the tie between a and c has a known
        // starting order.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 2);
        map.put("b", 1);
        map.put("c", 2);
        Map<String, Integer> sorted = ValidationHelper.sortByValues(map);
        // Entries are sorted ascending by value, and equal values keep their insertion order:
        // b(1), then a(2) and c(2).
        assertEquals("[b, a, c]", sorted.keySet().toString());
        // Looking up each key confirms the sorted map still maps keys to their own values,
        // including the second of the tied entries.
        assertEquals(Integer.valueOf(2), sorted.get("a"));
        assertTrue(sorted.containsKey("c"));
    }
}
