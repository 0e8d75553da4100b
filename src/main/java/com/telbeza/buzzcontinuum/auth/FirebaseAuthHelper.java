/*
 * Wraps Firebase email and password authentication so that subclasses react through overridable
 * hook methods. Each instance method starts an asynchronous Firebase task and routes its
 * completion to a matching protected hook. Register and login share one completion listener, which
 * initializes the user repository before calling onAuthSuccess. The static helpers read or clear
 * the signed-in user on the FirebaseAuth singleton and need no instance. Failure hooks get the
 * task exception's message, or a generic failure string when the task carries no exception.
 */
package com.telbeza.buzzcontinuum.auth;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.callbacks.BuzzCallback;
import com.telbeza.buzzcontinuum.data.UserRepository;
import com.telbeza.buzzcontinuum.utils.LogHelper;

public class FirebaseAuthHelper {

    private final String TAG = FirebaseAuthHelper.class.getSimpleName();
    private final FirebaseAuth mAuth;
    private final Context mContext;

    /**
     * This listener will catch events when login or registration is done successfully (or failed).
     */
    private final OnCompleteListener<AuthResult> mOnAuthCompleteListener;

    /**
     * Package-private constructor. It takes the application instance as the context and the
     * FirebaseAuth singleton, then builds the listener that register and login share.
     */
    FirebaseAuthHelper() {
        mContext = BuzzContinuum.getInstance();
        mAuth = FirebaseAuth.getInstance();
        // A successful task still ends in onAuthFailure if no current user can be read afterwards.
        // On success the user repository is initialized before onAuthSuccess runs, so overriding
        // hooks can rely on it being ready.
        mOnAuthCompleteListener = task -> {
            if (task.isSuccessful()) {
                if (mAuth.getCurrentUser() != null) {
                    UserRepository.getInstance().initialize();
                    onAuthSuccess(mAuth.getCurrentUser());//auth success so call this method or extend its implementation in those extended classes
                    LogHelper.debug(TAG, "SUCCESS onAuthSuccess :: " + mAuth.getCurrentUser());
                } else {
                    // Both failure branches fall back to the generic failure string when the task
                    // holds no exception.
                    onAuthFailure(task.getException() == null ? BuzzContinuum.getInstance().getString(R.string.general_failure) : task.getException().getMessage());
                }
            } else {
                onAuthFailure(task.getException() == null ? BuzzContinuum.getInstance().getString(R.string.general_failure) : task.getException().getMessage());
                LogHelper.error(TAG, "FAILURE" + "onAuthFailure :: " + task.getException());
            }
        };
    }


    /**
     * The result goes to the shared listener: onAuthSuccess once the new account is signed in,
     * onAuthFailure otherwise.
     */
    void register(final String email, final String password) {
        mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(mOnAuthCompleteListener);
    }

    /**
     * Uses the same completion path as register.
     */
    void login(final String email, String password) {
        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(mOnAuthCompleteListener);
    }


    /**
     * Re-checks the password of the signed-in user. If nobody is signed in, it returns without
     * calling any hook. Success goes to onReAuthSuccess and failure goes to the shared
     * onAuthFailure hook.
     */
    void reAuth(String email, String password) {
        AuthCredential credential = EmailAuthProvider
                .getCredential(email, password);
        FirebaseUser firebaseUser = FirebaseAuthHelper.getUser();
        if (firebaseUser == null) {
            return;
        }
        firebaseUser.reauthenticate(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        onReAuthSuccess(firebaseUser);
                    } else {
                        onAuthFailure(task.getException() == null ? BuzzContinuum.getInstance().getString(R.string.general_failure) : task.getException().getMessage());
                    }
                });
    }


    /**
     * Reports through the callback rather than through hooks. It calls onSuccess with an empty
     * data string when Firebase lists at least one sign-in method for the address. It calls
     * onFailure when that list is empty or null, or when the lookup itself fails.
     */
    void isUserExisting(String emailId, BuzzCallback<String> callback) {
        Context context = BuzzContinuum.getInstance();

        mAuth.fetchSignInMethodsForEmail(emailId)
                .addOnCompleteListener(task -> {
                    LogHelper.error(TAG, "isUserExisting :: task.isSuccessful() : " + task.isSuccessful());
                    if (task.isSuccessful()) {
                        if (task.getResult() != null && task.getResult().getSignInMethods() != null && task.getResult().getSignInMethods().size() > 0) {
                            callback.onSuccess("", context.getString(R.string.success_email_id_is_registered));
                        } else {
                            callback.onFailure(context.getString(R.string.failure_email_id_is_registered));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.failure_email_id_is_registered));
                    }
                });
    }


    /**
     * The name and photo values go to the builder as given. On success the hook receives the
     * auth's current user, not the object that was passed in.
     */
    void updateProfile(@NonNull FirebaseUser firebaseUser, String profileName, Uri uri) {
        UserProfileChangeRequest.Builder request = new UserProfileChangeRequest.Builder();
        request.setDisplayName(profileName);
        request.setPhotoUri(uri);

        firebaseUser.updateProfile(request.build())
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        onProfileUpdateSuccess(mAuth.getCurrentUser());
                        LogHelper.debug(TAG, "onProfileUpdateSuccess :: " + mAuth.getCurrentUser());
                    } else {
                        onProfileUpdateFailure(task.getException());
                        LogHelper.error(TAG, "onProfileUpdateFailure :: " + task.getException());
                    }
                });
    }

    /**
     * Both outcomes go to a single hook along with the success flag. On failure the message is
     * null if the task has no exception.
     */
    void sendPasswordReset(final String emailId) {
        mAuth.sendPasswordResetEmail(emailId).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onPasswordResetRequestCallback(task.isSuccessful(), mContext.getString(R.string.success_password_reset));
                LogHelper.debug(TAG, "SUCCESS sendPasswordReset :: ");
            } else {
                LogHelper.error(TAG, "FAILURE sendPasswordReset :: " + (task.getException() != null ? task.getException().getMessage() : null));
                onPasswordResetRequestCallback(task.isSuccessful(), task.getException() != null ? task.getException().getMessage() : null);
            }
        });
    }

    /**
     * Asks Firebase to send a verification email to the given user. The hooks only report whether
     * the request to send was accepted.
     */
    void sendEmailVerification(@NonNull FirebaseUser firebaseUser) {
        firebaseUser.sendEmailVerification().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onVerificationEmailSent(firebaseUser);
                LogHelper.debug(TAG, "onVerificationEmailSent");
            } else {
                onVerificationEmailSendingFailure(task.getException());
                LogHelper.error(TAG, "onVerificationEmailSendingFailure :: " + task.getException());
            }
        });
    }


    /**
     * Signs out locally through the singleton and calls no hook.
     */
    public static void logOut() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth != null)
            auth.signOut();
    }

    /**
     * Reads the signed-in user from the FirebaseAuth singleton. Null means nobody is signed in.
     */
    public static FirebaseUser getUser() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth != null)
            return auth.getCurrentUser();
        else
            return null;
    }

    /**
     * Null when nobody is signed in.
     */
    public static String getUserId() {
        FirebaseUser firebaseUser = getUser();
        if (firebaseUser != null) {
            return firebaseUser.getUid();
        }
        return null;
    }

    /**
     * Starts deleting the signed-in account without observing the returned task, so the caller
     * learns nothing of the outcome.
     */
    static void iAmSureToDeleteFirebaseUser() {
        FirebaseUser firebaseUser = getUser();
        if (firebaseUser != null) {
            firebaseUser.delete();
        }
    }


    public static boolean isLoggedIn() {
        return getUser() != null;
    }


    /**
     * Passing true to getIdToken forces a refreshed token. The callback gets the token with a null
     * message. When nobody is signed in, the callback is never called.
     */
    public static void getUserToken(final BuzzCallback<String> tokenBuzzCallback) {
        FirebaseUser firebaseUser = FirebaseAuthHelper.getUser();
        if (firebaseUser != null) {
            firebaseUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.getException() == null) {
                    GetTokenResult getTokenResult = task.getResult();
                    if (getTokenResult != null) {
                        tokenBuzzCallback.onSuccess(getTokenResult.getToken(), null);
                    }
                } else {
                    tokenBuzzCallback.onFailure(task.getException().getMessage());
                }
            });
        }
    }


    /*=============Success Callbacks=============*/


    protected void onAuthSuccess(@NonNull final FirebaseUser user) {
         // The default hooks only log or do nothing; subclasses override the ones they need.
         LogHelper.error(TAG, "onAuthSuccess: " + user.getEmail());
    }

    protected void onProfileUpdateSuccess(@Nullable FirebaseUser firebaseUser) {
    }

    protected void onReAuthSuccess(@Nullable FirebaseUser firebaseUser) {
    }

    protected void onVerificationEmailSent(@Nullable FirebaseUser firebaseUser) {
    }


    /*=============Failure Callbacks=============*/

    protected void onAuthFailure(String error) {
         LogHelper.error(TAG, "onAuthFailure: " + error);
    }

    /**
     * The successful flag mirrors task.isSuccessful(). On success the error argument holds the
     * success message text.
     */
    protected void onPasswordResetRequestCallback(boolean successful, String error) {
    }

    protected void onProfileUpdateFailure(@Nullable Exception exception) {
    }

    protected void onVerificationEmailSendingFailure(@Nullable Exception exception) {
    }

}
