/*
 * Passes Firebase Cloud Messaging events to GenuinSDK: each new registration token is registered
 * with it, and an incoming message is shown by the SDK only when it claims that message.
 */
package com.telbeza.buzzcontinuum.community

import com.begenuin.begenuin.GenuinSDK
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telbeza.buzzcontinuum.R

class BuzzContinuumFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message without a notification payload still goes through, with an empty body and
        // title.
        if (GenuinSDK.willHandleForegroundNotification(remoteMessage.data)) {
            GenuinSDK.handleForegroundNotifications(
                this,
                remoteMessage.data,
                remoteMessage.notification?.body ?: "",
                remoteMessage.notification?.title ?: "",
                R.drawable.ic_stat_name
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        GenuinSDK.registerFCMToken(this, token)
    }
}
