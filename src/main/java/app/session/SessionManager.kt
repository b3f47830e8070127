/*
 * Combines session callbacks, state, clearing and token storage with a context and a cache
 * directory.
 */
package app.session

import android.content.Context
import app.core.BaseManager
import java.io.File

interface SessionManager: SessionCallbacks, SessionState,Clearable, SessionStore, BaseManager {
    override fun getContext(): Context

    val cacheDir: File

}
