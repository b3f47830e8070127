/*
 * Runs a suspend block in the given scope. When reportErrors is set, any exception goes to the
 * view model's handleError, and it is then rethrown.
 */
package app.media

import app.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class SafeLaunchSessionCoroutine(
    private val block: suspend CoroutineScope.() -> Unit,
    private val reportErrors: Boolean,
    private val session: BaseViewModel
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            block(coroutineScope)
        } catch (e: Exception) {
            if (reportErrors) {
                session.handleError(e)
            }
            throw e
        }
    }

}
