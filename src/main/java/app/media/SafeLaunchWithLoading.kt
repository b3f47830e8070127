/*
 * Shows loading around a suspending block, optionally passing failures to handleError, then
 * rethrows them and always hides loading.
 */
package app.media

import app.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun BaseViewModel.safeLaunchWithLoading(
        dispatcher: suspend CoroutineScope.() -> Unit,
        isShowError: Boolean
) = coroutineScope {
    showLoading()
    try {
        dispatcher()
    } catch (e: Exception) {
        if (isShowError) handleError(e)
        throw e
    } finally {
        hideLoading()
    }
}
