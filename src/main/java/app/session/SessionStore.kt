/*
 * Declares suspending token saving, authentication check and remember-me setting, plus a flow of a
 * nullable token.
 */
package app.session

import app.core.BaseStore
import kotlinx.coroutines.flow.Flow

interface SessionStore: BaseStore {

    suspend fun saveToken(token: String)

    suspend fun isAuthenticated(): Boolean

    fun tokenFlow(): Flow<String?>

    suspend fun setRememberMe(remember: Boolean)
}
