/*
 * Navigation arguments for the doubt detail fragment, rebuilt from a Bundle. Every key is
 * optional: missing object keys give null and a missing enableEdit gives false.
 */
package app.pelvavik

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.FlaggedDoubt
import com.solralor.nlearn.teacher.models.OpenedDoubt
import java.io.Serializable

data class PelvaVikFragmentArgs(
    val closedDoubt: ClosedDoubt? = null,

    val flaggedDoubt: FlaggedDoubt? = null,

    val openDoubts: Array<OpenedDoubt>? = null,
    val enableEdit: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelvaVikFragmentArgs {
            // The class loader is set first so that the custom model classes can be unmarshalled
            // from the bundle.
            bundle.classLoader = PelvaVikFragmentArgs::class.java.classLoader
            val closedDoubt: ClosedDoubt?
            if (bundle.containsKey("closedDoubt")) {
                // The check is on the declared class, not on the value. It throws only when
                // ClosedDoubt is neither Parcelable nor Serializable. A key that is present but
                // null gives null.
                if (Parcelable::class.java.isAssignableFrom(ClosedDoubt::class.java) || Serializable::class.java.isAssignableFrom(ClosedDoubt::class.java)) {
                    closedDoubt = bundle.get("closedDoubt") as ClosedDoubt?
                } else {
                    throw UnsupportedOperationException(ClosedDoubt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                closedDoubt = null
            }

            val flaggedDoubt: FlaggedDoubt?
            if (bundle.containsKey("flaggedDoubt")) {
                // The same rule applies to FlaggedDoubt: present and valid means a cast value,
                // absent means null.
                if (Parcelable::class.java.isAssignableFrom(FlaggedDoubt::class.java) || Serializable::class.java.isAssignableFrom(FlaggedDoubt::class.java)) {
                    flaggedDoubt = bundle.get("flaggedDoubt") as FlaggedDoubt?
                } else {
                    throw UnsupportedOperationException(FlaggedDoubt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                flaggedDoubt = null
            }

            var openDoubts: Array<OpenedDoubt>? = null
            if (bundle.containsKey("openDoubts")) {
                val parcelables: Array<Parcelable?>? =
                    bundle.getParcelableArray("openDoubts")
                if (parcelables != null) {
                    // Each element is cast to OpenedDoubt. An element of another type, or a null
                    // element, makes the cast throw. A missing or null array leaves openDoubts
                    // null.
                    openDoubts = Array(parcelables.size) { parcelables[it] as OpenedDoubt }
                }
            }

            return PelvaVikFragmentArgs(
                closedDoubt, flaggedDoubt, openDoubts,
                if (bundle.containsKey("enableEdit")) bundle.getBoolean("enableEdit") else false
            )
        }
    }
}
