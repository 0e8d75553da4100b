// Stand-in for Firebase Authentication (firebase-auth): e-mail/password accounts kept in this process;
// every result is delivered through a gms Task completed on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** Accounts by lower-case e-mail; only touched on the main thread. */
    static final Map<String, FirebaseUser> ACCOUNTS = new HashMap<>();
    private volatile FirebaseUser mCurrentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public void signOut() {
        mCurrentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return call(() -> {
            String key = key(email);
            if (ACCOUNTS.containsKey(key)) throw error("ERROR_EMAIL_ALREADY_IN_USE", "An account already exists for this e-mail address.");
            if (password == null || password.length() < 6) throw error("ERROR_WEAK_PASSWORD", "The password must be at least 6 characters long.");
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), key, password);
            ACCOUNTS.put(key, user);
            return signedIn(user);
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return call(() -> {
            FirebaseUser user = find(email);
            user.checkPassword(password);
            return signedIn(user);
        });
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        return call(() -> {
            List<String> methods = ACCOUNTS.containsKey(key(email)) ? Collections.singletonList("password") : Collections.emptyList();
            return () -> methods;
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        // No e-mail is sent: the task only checks that the address is valid and has an account.
        return call(() -> {
            find(email);
            return null;
        });
    }

    private AuthResult signedIn(FirebaseUser user) {
        mCurrentUser = user;
        return () -> user;
    }

    void signedOut(FirebaseUser user) {
        if (mCurrentUser == user) mCurrentUser = null;
    }

    static FirebaseUser find(String email) throws FirebaseAuthException {
        FirebaseUser user = ACCOUNTS.get(key(email));
        if (user == null) throw error("ERROR_USER_NOT_FOUND", "No account exists for this e-mail address.");
        return user;
    }

    static String key(String email) throws FirebaseAuthException {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error("ERROR_INVALID_EMAIL", "The e-mail address is not valid.");
        return email.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Every failure is a plain FirebaseAuthException. The SDK throws subclasses such as
     * FirebaseAuthUserCollisionException or FirebaseAuthInvalidCredentialsException, so instanceof
     * checks on those never match here.
     */
    static FirebaseAuthException error(String code, String message) {
        return new FirebaseAuthException(code, message);
    }

    /** Runs the work on the main thread and completes the task with its result or exception. */
    static <T> Task<T> call(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
