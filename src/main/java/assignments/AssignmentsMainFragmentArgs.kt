/*
 * Rebuilds the assignments main screen's optional date argument from a navigation Bundle, setting
 * the bundle's class loader first and giving null when the date key is absent.
 */
package assignments

import android.os.Bundle
import androidx.navigation.NavArgs

data class AssignmentsMainFragmentArgs(
    val date: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignmentsMainFragmentArgs {
            bundle.classLoader = AssignmentsMainFragmentArgs::class.java.classLoader
            return AssignmentsMainFragmentArgs(
                date = if (bundle.containsKey("date"))
                    bundle.getString("date")
                else
                    null
            )
        }
    }
}
