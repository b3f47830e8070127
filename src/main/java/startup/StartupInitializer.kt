package startup

import android.content.Context
import androidx.startup.AppInitializer

/**
 * Prepares the app's start-up components (androidx.startup) before the first screen runs.
 */
object StartupInitializer {
    fun initialize(context: Context) {
        AppInitializer.getInstance(context)
    }
}
