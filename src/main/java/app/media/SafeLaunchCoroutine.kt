package app.media

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import utils.CoroutineUtils
import zh.a_2

class SafeLaunchCoroutine(
    private val block: suspend CoroutineScope.() -> Unit,
    private val reportErrors: Boolean,
    private val lifecycle: LifecycleOwner
) {

    /**
     * Every exception goes to a_2.a.c and is rethrown. Only exceptions other than cancellation are
     * reported, and only when reportErrors is set.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            block(coroutineScope)
        } catch (e: Exception) {
            a_2.a.c(e)
            // Cancellation is normal coroutine shutdown, so it is never reported.
            if (reportErrors && e !is CancellationException) {
                CoroutineUtils.reportError(lifecycle, e)
            }
            throw e
        }
    }

}
