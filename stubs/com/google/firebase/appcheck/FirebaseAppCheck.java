// Stand-in for Firebase App Check: installing a provider factory does nothing, since the local stand-ins
// never ask for App Check tokens.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private static FirebaseAppCheck sInstance;

    public static synchronized FirebaseAppCheck getInstance() {
        FirebaseApp.getInstance();
        if (sInstance == null) sInstance = new FirebaseAppCheck();
        return sInstance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
    }
}
