package app.media

import app.base.BaseViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

val exceptionHandler = CoroutineExceptionHandler { _, exception ->
    if ((exception is CancellationException).not()) {
        exception.printStackTrace()
        timber.log.Timber.e(exception, "coroutineExceptionHandler")
    }
}

/**
 * Runs on the main dispatcher, and uncaught failures from launched children reach
 * exceptionHandler.
 */
val appScope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.Main + exceptionHandler)

fun <T> Flow<T>.toFlow(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope + exceptionHandler, kotlinx.coroutines.flow.SharingStarted.Lazily, initialValue)

/**
 * A failure from trySend is captured in the returned Result instead of being thrown.
 */
fun <T> kotlinx.coroutines.channels.SendChannel<T>.catchResult(t: T) = runCatching {
    trySend(t)
}

suspend fun <T> BaseViewModel.withLoading(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    showLoading()
    // The finally block hides loading on success, failure or cancellation, so every show is paired
    // with a hide.
    return try {
        withContext(context) { block() }
    } finally {
        hideLoading()
    }
}
