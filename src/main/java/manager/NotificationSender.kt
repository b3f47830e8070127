package manager

import android.app.Activity
import app.data.manager.DataManager
import app.media.appScope
import app.notification.model.FcmTokenRequest
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Lazy
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Registers this device's push token with the server and decides whether a received push message
 * is shown. Only a signed-in teacher registers a token or gets notifications.
 */
class NotificationSender(private val dataManagerLazy: Lazy<DataManager>) {

    /**
     * Fetches the current FCM token and registers it; onComplete gets whether a token was had.
     */
    fun register(activity: Activity, onComplete: (Boolean) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(activity) { task ->
            val token = if (task.isSuccessful) task.result else null
            if (token != null) registerToken(token)
            onComplete(token != null)
        }
    }

    fun registerToken(token: String) {
        appScope.launch {
            val dataManager = dataManagerLazy.get()
            if (!dataManager.isAuthenticated()) return@launch
            try {
                dataManager.fetchResponse(FcmTokenRequest(token))
            } catch (e: Exception) {
                Timber.e(e, "save-token failed")
            }
        }
    }

    suspend fun showNotification(feature: String?): Boolean {
        Timber.d("notification feature: $feature")
        return dataManagerLazy.get().isAuthenticated()
    }
}
