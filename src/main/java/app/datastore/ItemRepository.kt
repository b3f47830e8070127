package app.datastore

import app.session.SessionStore
import kotlinx.coroutines.flow.Flow as f_2

/**
 * Implementations must also meet the SessionStore contract.
 */
interface ItemRepository : SessionStore {
    fun observeItems(): f_2<String>
    suspend fun add(text: String)
    suspend fun remove(id: String)
    suspend fun reload()
}
