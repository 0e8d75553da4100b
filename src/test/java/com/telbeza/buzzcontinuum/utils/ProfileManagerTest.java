package com.telbeza.buzzcontinuum.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.firebase.auth.FirebaseAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileManagerTest {
    @Test
    public void logOutKeepsEmailAndPerAccountPasswordButDropsName() {
        String a = "a" + System.nanoTime() + "@example.com";
        String b = "b" + System.nanoTime() + "@example.com";
        ProfileManager.logOut();
        signIn(a, true);
        ProfileManager.saveUserFullName("Ann");
        ProfileManager.savePassword("pw-a");
        assertEquals("pw-a", ProfileManager.getPassword());

        ProfileManager.logOut();
        assertFalse(ProfileManager.isLoggedIn());
        assertEquals(a, ProfileManager.getUserEmailId());
        assertEquals("", ProfileManager.getUserFullName());
        signIn(b, true);
        assertNull(ProfileManager.getPassword());
        ProfileManager.logOut();
        signIn(a, false);
        assertEquals("pw-a", ProfileManager.getPassword());
        ProfileManager.logOut();
    }

    private static void signIn(String email, boolean create) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (create) auth.createUserWithEmailAndPassword(email, "secret1");
        else auth.signInWithEmailAndPassword(email, "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        ProfileManager.saveUserEmailId(email);
    }
}
