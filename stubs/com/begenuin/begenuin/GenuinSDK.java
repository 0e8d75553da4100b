// Stand-in for the Genuin SDK (community feed): keeps the API key and FCM token in its own
// preferences, remembers the last link it was handed for the feed, and posts the push messages that
// carry a Genuin link ({@link #KEY_LINK}); no network.
package com.begenuin.begenuin;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Map;

public final class GenuinSDK {
    /** Push data key (and intent extra) that marks a message as Genuin's; its value is the link. */
    public static final String KEY_LINK = "genuin_link";
    private static final String CHANNEL_ID = "genuin";
    static volatile Uri pendingLink;

    private GenuinSDK() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("genuin_sdk", Context.MODE_PRIVATE);
    }

    public static void initSDK(Application application, String apiKey) {
        prefs(application).edit().putString("api_key", apiKey).apply();
    }

    public static void registerFCMToken(Context context, String token) {
        prefs(context).edit().putString("fcm_token", token).apply();
    }

    public static void handleDeepLink(Activity activity, Intent intent) {
        pendingLink = intent.getData();
    }

    public static boolean willHandleNotification(Intent intent) {
        return intent != null && intent.getStringExtra(KEY_LINK) != null;
    }

    public static void handleBackgroundNotifications(Activity activity, Intent intent) {
        pendingLink = Uri.parse(intent.getStringExtra(KEY_LINK));
    }

    public static boolean willHandleForegroundNotification(Map<String, String> data) {
        return data != null && data.get(KEY_LINK) != null;
    }

    /** Posts the message; a tap opens the app's launch activity with the data as extras. */
    public static void handleForegroundNotifications(Context context, Map<String, String> data, String body,
                                                     String title, int smallIcon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Community", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon).setContentTitle(title).setContentText(body).setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                launch.putExtra(entry.getKey(), entry.getValue());
            }
            builder.setContentIntent(PendingIntent.getActivity(context, data.get(KEY_LINK).hashCode(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(data.get(KEY_LINK).hashCode(), builder.build());
    }
}
