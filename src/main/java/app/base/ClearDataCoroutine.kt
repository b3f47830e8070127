/*
 * Clears session state for a login source. NONE returns at once, FROM_USER turns remember-me off
 * and cancels all WorkManager work, and other sources only log.
 */
package app.base

import androidx.work.WorkManager
import app.session.SessionState
import app.session.SessionStore
import timber.log.Timber

suspend fun clearDataCoroutine(source: SessionState.LoginSource, baseViewModel: BaseViewModel) {
    if (source == SessionState.LoginSource.NONE)
        return
    Timber.d("clearDataAndMoveToLoginScreen")
    when (source) {
        SessionState.LoginSource.FROM_USER -> {
            (baseViewModel.dataManager as SessionStore).setRememberMe(false)
            WorkManager.getInstance(baseViewModel.dataManager.context).cancelAllWork()
        }

        else -> {}
    }
}
