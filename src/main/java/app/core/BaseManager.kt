package app.core

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * What a session manager offers the screens beyond its stores.
 */
interface BaseManager {

    fun getContext(): Context

    val sessionId: String

    fun onSessionCleared()

    /**
     * The chosen theme, as the screens apply it.
     */
    fun getMessages(): Flow<String>
}
