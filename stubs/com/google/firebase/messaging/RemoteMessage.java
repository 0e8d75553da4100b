// Stand-in for Firebase Cloud Messaging's RemoteMessage, read from a Bundle: every String extra is a data
// entry, except "gcm.notification.title" and "gcm.notification.body", which make up the notification.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String KEY_TITLE = "gcm.notification.title";
    private static final String KEY_BODY = "gcm.notification.body";
    private final Map<String, String> mData = new HashMap<>();
    private final Notification mNotification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps every other String extra, including reserved ones starting with "google." or
            // "gcm.", whereas Firebase leaves such keys out of getData().
            if (value instanceof String && !key.equals(KEY_TITLE) && !key.equals(KEY_BODY)) mData.put(key, (String) value);
        }
        mNotification = bundle.containsKey(KEY_TITLE) || bundle.containsKey(KEY_BODY)
                ? new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY)) : null;
    }

    public Map<String, String> getData() {
        return mData;
    }

    @Nullable
    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        @Nullable
        public String getTitle() {
            return mTitle;
        }

        @Nullable
        public String getBody() {
            return mBody;
        }
    }
}
