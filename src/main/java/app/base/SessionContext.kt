package app.base

import android.content.Context
import app.session.SessionManager

/** The application context the session manager holds, read as a property. */
val SessionManager.context: Context
    get() = getContext()
