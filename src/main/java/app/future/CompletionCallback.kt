package app.future

import java.util.concurrent.CancellationException

class CompletionCallback(val owner : FutureAdapter<Any?>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        val cause = throwable as Throwable?;
        if(cause == null){
            // A normal completion must already have settled the future; otherwise this throws.
            require(owner.completer.isDone)
        }  else if(throwable is CancellationException){
            // Cancellation of the source cancels the future rather than failing it.
            owner.completer.cancel(true)
        } else {
            // Fail the future with the underlying cause when there is one
            owner.completer.setException(cause.cause ?: cause)
        }
    }
}
