package util

import android.content.Context

/**
 * Date handling shared by the screens. It uses java.time, which needs no set-up on the platform
 * versions the app runs on, so there is nothing to prepare per screen.
 */
object DateUtilities {
    fun setUp(context: Context) = Unit
}
