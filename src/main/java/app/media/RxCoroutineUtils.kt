/*
 * Bridges RxJava sources into coroutines: an Observable becomes a Flow and a Single becomes a
 * suspending call. Each disposes its Rx subscription when the coroutine side stops or is
 * cancelled.
 */
package app.media

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

fun <T: Any>Observable<T>.asFlow(): Flow<T> = channelFlow {
    val disposable = subscribe({
        try {
            // Blocks the Rx emitting thread until the collector has room, so emissions wait rather
            // than being dropped.
            trySendBlocking(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, { throwable ->
        cancel(CancellationException(throwable.localizedMessage).apply {
            initCause(throwable)
        })
    }, { close() })
    // The flow ends when the source completes; disposing here stops the Rx source once the
    // collector stops or the flow is cancelled.
    awaitClose { disposable.dispose() }
}

suspend fun <T: Any> Single<T>.awaitResult(): T {
    return withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            val disposable = subscribe({
                continuation.resume(it)
            }, {
                continuation.resumeWithException(it)
            })
            // Cancelling the awaiting coroutine disposes the subscription.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}
