package flows

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The observable's items as a flow; collecting subscribes and cancelling disposes. */
fun <T : Any> Observable<T>.asQueryFlow(): Flow<T> = callbackFlow {
    val disposable: Disposable = subscribe({ trySend(it) }, { close(it) }, { close() })
    awaitClose { disposable.dispose() }
}
