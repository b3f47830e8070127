/*
 * Carries the saved doubts screen's single boolean navigation argument and rebuilds it from a
 * Bundle; toString, equals and hashCode all depend only on that flag.
 */
package app.doubts.saved

import android.os.Bundle
import androidx.navigation.NavArgs

class SavedDoubtsFragmentArgs(
    val isForSelection: Boolean = false
) : NavArgs {
    /** Whether the list is opened to pick a saved answer. */
    val forSelection: Boolean get() = isForSelection

    override fun toString(): String {
        return StringBuilder("SavedDoubtsFragmentArgs(")
            .append("isForSelection=")
            .append(isForSelection)
            .append(")")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedDoubtsFragmentArgs) {
            return false
        }
        if (isForSelection != other.isForSelection) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return isForSelection.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavedDoubtsFragmentArgs {
            bundle.setClassLoader(SavedDoubtsFragmentArgs::class.java.classLoader)
            val __isForSelection = if (bundle.containsKey("isForSelection")) {
                bundle.getBoolean("isForSelection")
            } else {
                false
            }
            return SavedDoubtsFragmentArgs(__isForSelection)
        }
    }
}
