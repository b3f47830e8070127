/*
 * Builds the notification for a server message that carries a deep link. The link path is appended
 * to a fixed base, the {name} placeholders are filled with the profile's display name, and fixed
 * defaults are used when keys are missing. The icon comes from getSmallIcon.
 */
package app.notification

import android.content.Context
import android.widget.Toast
import app.data.manager.DataManager
import app.notification.model.NotificationData
import app.notification.model.RemoteMessageData
import app.notifier.BaseNotifier
import com.solralor.nlearn.teacher.R
import timber.log.Timber

class DeepLinkNotifier (context: Context, private val dataManager: DataManager): BaseNotifier(context) {
    private val smallIcon = R.mipmap.ic_notification_small

    override fun createNotification(remoteMessage: RemoteMessageData): NotificationData? {

        Timber.d(" notification - deep Link From Server - ${remoteMessage.deepLinkUrl}")

        val baseDeepLink = "https://app.example"
        // A path such as "/doubts/5" becomes the base followed by "/doubts/5". A null path leaves
        // fullDeepLink null.
        val fullDeepLink = remoteMessage.deepLinkUrl?.let { "$baseDeepLink$it" }

        Timber.d(" notification - deep Link After Appending - $fullDeepLink")
        // A short toast with the raw path is shown every time a notification is built.
        Toast.makeText(context, remoteMessage.deepLinkUrl, Toast.LENGTH_SHORT).show()

        // Without a profile, {name} is replaced by an empty string. A missing "title" key gives
        // "Default Title".
        val title = remoteMessage.data["title"]
            ?.replace(oldValue = "{name}", newValue = (dataManager.profile?.displayName ?: ""))
            ?: "Default Title"
        val message = remoteMessage.data["message"]
            ?.replace(oldValue = "{name}", newValue = (dataManager.profile?.displayName ?: ""))
            ?: "Default Message"

        // Create the notification object
        val notificationData = NotificationData(
            title,
            message,
            true,
            "default",
            null,
            null,
            null,
            null,
            deepLink = fullDeepLink,
            dataMap = HashMap(remoteMessage.data),
            notificationId = remoteMessage.notifyId,
            featureType = "Home")
        return notificationData
    }


    /**
     * Returns the small icon resource that was fixed when the notifier was built.
     */
    override fun getSmallIcon(): Int {
        return smallIcon
    }

}
