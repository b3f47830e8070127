package app.media

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.media.CoroutineUtils
import timber.log.Timber

class SafeLaunchCoroutine(
    private val block: suspend CoroutineScope.() -> Unit,
    private val reportErrors: Boolean,
    private val lifecycle: LifecycleOwner
) {

    /**
     * Every exception is logged and rethrown. Only exceptions other than cancellation are
     * reported, and only when reportErrors is set.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            block(coroutineScope)
        } catch (e: Exception) {
            Timber.e(e)
            // Cancellation is normal coroutine shutdown, so it is never reported.
            if (reportErrors && e !is CancellationException) {
                CoroutineUtils.reportError(lifecycle, e)
            }
            throw e
        }
    }

}
