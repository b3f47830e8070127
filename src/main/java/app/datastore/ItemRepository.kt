/*
 * Contract for an item store, exposed as a flow of strings, that is also a SessionStore.
 */
package app.datastore

import app.session.SessionStore
import kotlinx.coroutines.flow.Flow

interface ItemRepository : SessionStore {
    fun observeItems(): Flow<String>
    suspend fun add(text: String)
    suspend fun remove(id: String)
    suspend fun reload()
}
