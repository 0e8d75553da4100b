// Stand-in for the Places SDK for Android: holds the API key given to initialize.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String sApiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        sApiKey = apiKey;
    }

    public static boolean isInitialized() {
        return sApiKey != null;
    }

    /** Not in the SDK: the key the stand-in autocomplete screen sends to the Places web API. */
    public static String getApiKey() {
        return sApiKey;
    }
}
