package app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k0_2
import kotlinx.coroutines.CoroutineScope
import utils.CoroutineUtils

class SafeLaunchWhenCreatedCoroutine(
    private val lifecycle: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Unit,
    private val reportErrors: Boolean,
) {

    suspend fun invoke() {
        // Passes the lifecycle and CREATED to k0_2.a. The block reports failures when reportErrors
        // is set and always rethrows them.
        k0_2.a(lifecycle.lifecycle, Lifecycle.State.CREATED) {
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
