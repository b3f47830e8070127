package app.future

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import yg.b1_2
import yg.f1_2

/**
 * Exposes the source job as a future, delegating every query and cancel to the completer.
 */
class FutureAdapter<R>(val source: b1_2) : a6.a_2<R>{

    val completer = q2.c_2<R>()
    init {
        // Settles the future when the source job completes
        (source as f1_2).E(CompletionCallback(this as FutureAdapter<Any?>))
    }

    override fun isCancelled(): Boolean {
        return completer.s is q2.a_2.b_2
    }
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }
    override fun g(runnable: Runnable, executor: Executor) {
        completer.g(runnable, executor)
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
