/*
 * Registers the main activity with its notification manager and discards whatever the callback
 * receives.
 */
package app.fcm

import com.solralor.nlearn.teacher.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

class RegisterFcmAction(private val activity: MainActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        activity.notificationManager.register(activity) { /* ignore */ }
    }
}
