package app.notifier

import android.content.Context
import app.notification.model.NotificationData
import app.notification.model.RemoteMessageData

/**
 * Turns a received push message into the notification to show, or null to show none.
 */
abstract class BaseNotifier(val context: Context) {

    abstract fun createNotification(remoteMessage: RemoteMessageData): NotificationData?

    abstract fun getSmallIcon(): Int
}
