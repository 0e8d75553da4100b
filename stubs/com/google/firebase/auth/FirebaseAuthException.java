// Stand-in for Firebase Authentication's FirebaseAuthException: a failure with an ERROR_* code, which the
// message starts with.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    private final String mErrorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(errorCode + ": " + detailMessage);
        mErrorCode = errorCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
