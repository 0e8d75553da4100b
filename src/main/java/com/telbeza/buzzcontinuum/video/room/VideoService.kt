/*
 * A started, never-bound foreground service that holds the process in the foreground during a
 * call. Each start command posts the ongoing notification, with the room name as subtext. It
 * declares the microphone and camera service types only for permissions that are granted. The
 * companion's startService and stopService are the entry points. onTaskRemoved disconnects the
 * shared RoomManager, whose disconnect also calls stopService.
 */
package com.telbeza.buzzcontinuum.video.room

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.video.sdk.RoomManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Keeps a video call in the foreground, with an ongoing notification that leads back to the room
 * screen. RoomManager starts it on connecting and stops it on leaving; removing the app's task ends
 * the call.
 */
@AndroidEntryPoint
class VideoService : Hilt_VideoService() {

    /**
     * Hilt injects this in the base class's onCreate, before any onStartCommand.
     */
    @Inject
    lateinit var roomManager: RoomManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra gives an empty subtext instead of a failure.
        val roomName = intent?.getStringExtra(EXTRA_ROOM_NAME) ?: ""
        // A service started with startForegroundService must call startForeground soon after.
        // Calling it on every start command also refreshes the notification.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, buildNotification(roomName), foregroundServiceType())
        // If the process is killed, the service is not recreated until something starts it again.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        roomManager.disconnect()
        stopSelf()
    }

    private fun buildNotification(roomName: String): Notification {
        // Only the first call creates the channel; later calls with the same id leave it as it is.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.room_notification_channel_title))
                .build()
        )
        // SINGLE_TOP brings back the room screen when it is already on top instead of stacking a
        // new one.
        val roomScreen = Intent(this, RoomActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 with the same Intent yields the same PendingIntent on each build.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(getString(R.string.room_notification_title))
            .setContentText(getString(R.string.room_notification_message))
            .setSubText(roomName)
            .setContentIntent(PendingIntent.getActivity(this, 0, roomScreen, PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(true)
            .build()
    }

    /** Microphone and/or camera, as far as the app may use them. */
    private fun foregroundServiceType(): Int {
        // Starts with no type. For example, with only RECORD_AUDIO granted the result is
        // FOREGROUND_SERVICE_TYPE_MICROPHONE alone.
        var type = 0
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
        }
        return type
    }

    companion object {
        private const val CHANNEL_ID = "VideoServiceChannel"
        /**
         * One fixed id, so each start replaces the same notification.
         */
        private const val NOTIFICATION_ID = 1
        private const val EXTRA_ROOM_NAME = "roomName"

        fun startService(context: Context, roomName: String) {
            ContextCompat.startForegroundService(
                context,
                Intent(context, VideoService::class.java).putExtra(EXTRA_ROOM_NAME, roomName)
            )
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, VideoService::class.java))
        }
    }
}
