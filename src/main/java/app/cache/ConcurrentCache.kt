package app.cache

import java.util.concurrent.ConcurrentHashMap

object ConcurrentCache {

    @JvmField
    val DEFAULT_VALUE = 0

    init {
        // The map is created but never kept.
        ConcurrentHashMap<Any, Any>()
    }
}
