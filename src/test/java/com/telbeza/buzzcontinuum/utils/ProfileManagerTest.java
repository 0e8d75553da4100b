/*
 * Exercises ProfileManager's account-bound secrets under Robolectric. A signed-in account stores
 * its password in encrypted form under a uid-suffixed key. logOut ends the session but leaves some
 * preferences in place. The signIn helper drives FirebaseAuth, drains the main looper so the auth
 * task completes, then records the e-mail. The test later changes that e-mail to show that reading
 * a secret depends on both the e-mail and the uid.
 */
package com.telbeza.buzzcontinuum.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.telbeza.buzzcontinuum.models.User;
import java.security.KeyPair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileManagerTest {
    /**
     * Creates the account or signs in with a fixed password. The task only completes once the main
     * looper is idled, so the success check must come after the idle call. Saving the e-mail
     * afterwards gives ProfileManager the address it pairs with the uid.
     */
    private static void signIn(String email, boolean create) {
        Task<?> task = create ? FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
                : FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        ProfileManager.saveUserEmailId(email);
    }

    @Test
    public void secretsStayWithTheAccountAndLogOutKeepsWhatItKeeps() throws Exception {
        // Starts logged out and saves a password while no uid exists. That is why, after the later
        // logOut, a value is still expected under KEY_PASSWORD_null in the plain store.
        ProfileManager.logOut();
        ProfileManager.savePassword("early");
        // The nanoTime suffix gives each run a fresh address, so creating the account does not
        // collide with one left by an earlier run.
        String email = "pm" + System.nanoTime() + "@example.org";
        signIn(email, true);
        String uid = ProfileManager.getUserId();
        ProfileManager.savePassword(" pa ss ");
        assertEquals(" pa ss ", ProfileManager.getPassword());
        // The last argument picks the encrypted store. The value exists there but differs from the
        // plain text, while the plain store has nothing under the same key.
        String stored = ProfileManager.getString("KEY_PASSWORD_" + uid, null, true);
        assertNotNull(stored);
        assertNotEquals(" pa ss ", stored);
        assertNull(ProfileManager.getString("KEY_PASSWORD_" + uid, null, false));

        KeyPair pair = EncryptionHelper.generateKeyPair();
        ProfileManager.savePassPhrase("phrase");
        assertTrue(ProfileManager.hasPassPhrase());
        User user = new User(uid);
        // The private key is exported under the pass phrase just saved, so getPrivateKey can open
        // it from the user record.
        user.setPrivateKey(EncryptionHelper.exportPrivateKey(pair.getPrivate(), "phrase"));
        assertEquals(pair.getPrivate(), ProfileManager.getPrivateKey(user));

        // Each setting is changed before logOut so the checks below show what survives. The
        // e-mail, the loaded-once flag and the remember choice persist, while the draft and the
        // testing flag are cleared.
        ProfileManager.setFirstTime(true);
        ProfileManager.rememberUserEmailId(false);
        ProfileManager.saveDraft("chat1", "hello");
        ProfileManager.setIsTestingBuild(true);
        ProfileManager.logOut();
        assertFalse(ProfileManager.isLoggedIn());
        assertEquals(email, ProfileManager.getUserEmailId());
        assertTrue(ProfileManager.isLoadedOnce());
        assertFalse(ProfileManager.toRememberUserEmailId());
        assertNotNull(ProfileManager.getString("KEY_PASSWORD_null", null, false));
        assertEquals("", ProfileManager.getDraftMessage("chat1"));
        assertFalse(ProfileManager.isTestingBuild());

        // back in: the account store still opens the password and the saved copy of the key
        signIn(email, false);
        assertEquals(" pa ss ", ProfileManager.getPassword());
        assertEquals(pair.getPrivate(), ProfileManager.getPrivateKey(null));
        // the secret is tied to e-mail + uid
        ProfileManager.saveUserEmailId("other" + email);
        // With only the stored e-mail changed, the same uid's password can no longer be opened,
        // and getPassword returns null rather than throwing.
        assertNull(ProfileManager.getPassword());
        // Ends logged out so later tests do not inherit this account's session.
        ProfileManager.logOut();
    }
}
