// Stand-in for the Firebase Realtime Database's DatabaseError. The local tree never refuses a read or a
// write, so the stand-in never reports one.
package com.google.firebase.database;

public class DatabaseError {
    private final String mMessage;
    private final String mDetails;

    DatabaseError(String message, String details) {
        mMessage = message;
        mDetails = details;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDetails() {
        return mDetails;
    }
}
