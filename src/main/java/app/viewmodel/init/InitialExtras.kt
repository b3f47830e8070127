@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel.init

import androidx.lifecycle.viewmodel.CreationExtras

class InitialExtras : CreationExtras {
    constructor() : this(CreationExtras.Empty)

    // copies the entries of the given extras into this instance
    constructor(initialExtras: CreationExtras) : super() {
        // Entries are copied once, so later changes to the source extras are not seen here.
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T? = map[key] as T?
}
