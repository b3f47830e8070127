/*
 * Presents a coroutine Job as a ListenableFuture. A SettableFuture holds the outcome and every
 * future method delegates to it; a completion handler on the job settles it, so get blocks until
 * the job finishes.
 */
package app.future

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import androidx.work.impl.utils.futures.SettableFuture

class FutureAdapter<R>(val source: Job) : com.google.common.util.concurrent.ListenableFuture<R>{

    /**
     * Shared with CompletionCallback, which cancels it or sets its exception from the job's
     * outcome.
     */
    val completer = SettableFuture.create<R>()
    init {
        // Settles the future when the source job completes
        source.invokeOnCompletion(CompletionCallback(this as FutureAdapter<Any?>))
    }

    override fun isCancelled(): Boolean {
        return completer.isCancelled
    }
    /**
     * Cancels only the settable future; this call does not touch the source job.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }
    override fun addListener(runnable: Runnable, executor: Executor) {
        completer.addListener(runnable, executor)
    }
    override fun get(): R {
        return completer.get()
    }
    override fun get(timeout: Long, unit: TimeUnit): R {
        return completer.get(timeout, unit)
    }

    override fun isDone(): Boolean {
        return completer.isDone
    }
}
