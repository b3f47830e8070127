package app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import app.media.CoroutineUtils

class SafeLaunchWhenResumedCoroutine(
    private val lifecycle: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Unit,
    private val reportErrors: Boolean,
) {

    suspend fun invoke() {
        // Runs the block once the lifecycle is at least RESUMED. The block reports failures when reportErrors
        // is set and always rethrows them.
        lifecycle.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
            try {
                block(this)
            } catch (e: Exception) {
                // Cancellation exceptions are reported here too.
                if (reportErrors) {
                    CoroutineUtils.reportError(lifecycle, e)
                }
                throw e
            }
        }
    }

}
