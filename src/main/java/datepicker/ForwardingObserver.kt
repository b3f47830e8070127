/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value to it.
 */
package datepicker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ForwardingObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two observers are equal when they wrap the same function, and hashCode agrees by hashing
     * that function.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
