package app.collect

/**
 * Where a [ReadOnlyIterator] stands: a value computed and waiting, none computed yet, no more
 * values, or a failed computation.
 */
internal enum class State {
    Ready,
    NotReady,
    Done,
    Failed
}
