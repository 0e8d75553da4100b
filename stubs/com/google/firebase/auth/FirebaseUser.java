// Stand-in for Firebase Authentication's FirebaseUser: one e-mail/password account of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseUser {
    private final String mUid;
    private final String mEmail;
    private final String mPassword;
    private String mDisplayName;
    private Uri mPhotoUrl;

    FirebaseUser(String uid, String email, String password) {
        mUid = uid;
        mEmail = email;
        mPassword = password;
    }

    public String getUid() {
        return mUid;
    }

    public String getEmail() {
        return mEmail;
    }

    public Uri getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /** No mail is sent here, so no address is ever confirmed. */
    public boolean isEmailVerified() {
        return false;
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return FirebaseAuth.call(() -> {
            checkLive();
            if (!mEmail.equals(FirebaseAuth.key(credential.email))) throw FirebaseAuth.error("ERROR_USER_MISMATCH", "The credential belongs to another user.");
            checkPassword(credential.password);
            return null;
        });
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return FirebaseAuth.call(() -> {
            checkLive();
            if (request.displayNameSet) mDisplayName = request.displayName;
            if (request.photoUriSet) mPhotoUrl = request.photoUri;
            return null;
        });
    }

    public Task<Void> sendEmailVerification() {
        // No e-mail is sent here, unlike the SDK. The task only fails when the account was
        // deleted.
        return FirebaseAuth.call(() -> {
            checkLive();
            return null;
        });
    }

    public Task<Void> delete() {
        // No recent sign-in is required, so FirebaseAuthRecentLoginRequiredException, which the
        // SDK can raise, never occurs.
        return FirebaseAuth.call(() -> {
            checkLive();
            FirebaseAuth.ACCOUNTS.remove(mEmail);
            FirebaseAuth.getInstance().signedOut(this);
            return null;
        });
    }

    /** An unsigned JWT-shaped token for this uid, issued now and valid for an hour. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored: each call makes a new token, while the SDK reuses its cached
        // token unless it is near expiry or a refresh is forced.
        return FirebaseAuth.call(() -> {
            checkLive();
            long now = System.currentTimeMillis() / 1000;
            String body = encode("{\"alg\":\"none\"}") + "." + encode("{\"user_id\":\"" + mUid + "\",\"email\":\"" + mEmail + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}");
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8));
            return new GetTokenResult(body + "." + Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
        });
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    void checkPassword(String password) throws FirebaseAuthException {
        if (!mPassword.equals(password)) throw FirebaseAuth.error("ERROR_WRONG_PASSWORD", "The password is wrong.");
    }

    private void checkLive() throws FirebaseAuthException {
        if (FirebaseAuth.ACCOUNTS.get(mEmail) != this) throw FirebaseAuth.error("ERROR_USER_NOT_FOUND", "This account has been deleted.");
    }
}
