package app.collect

abstract class ReadOnlyIterator<T: Any?> : MutableIterator<T> {
    private var state = State.NotReady
    private var nextValue: T? = null

    override fun hasNext(): Boolean {

        // Rejects use once an earlier computation left the iterator Failed.
        if (!(state != State.Failed)) throw IllegalArgumentException("Failed requirement.")
        return when (state) {
            State.Done -> {
                false
            }
            State.Ready -> {
                true
            }
            else -> {
                // Marked Failed before computing: if computeNext throws, any later hasNext call
                // throws.
                state = State.Failed
                computeNext()
                state == State.Ready
            }
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Forces the next hasNext to compute a fresh value instead of returning this one again.
        state = State.NotReady
        return nextValue as T
    }

    override fun remove(): Unit {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }


    /**
     * A signal triggering ReadOnlyIterator's state machine to mark current Iterator as doneEmitting.
     * hasNext() will return false on a doneEmitting Iterator.
     */
    protected fun done() {
        state = State.Done
    }

    /**
     * A signal triggering ReadOnlyIterator's state machine to mark current Iterator as ready
     * with next value computed and set.
     */
    protected fun setNext(next: T) {
        nextValue = next
        state = State.Ready
    }

    protected abstract fun computeNext() 


}
