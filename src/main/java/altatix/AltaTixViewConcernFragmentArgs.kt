/*
 * Rebuilds the view-concern screen's arguments from a navigation Bundle and never returns a
 * partial object. A missing key, an unsupported type or a null value each throws instead.
 */
package altatix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import java.io.Serializable

data class AltaTixViewConcernFragmentArgs(
    val altaTixReviewed: AltaTixReviewed
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AltaTixViewConcernFragmentArgs {
            // The class loader is set first so a AltaTixReviewed in the bundle can be
            // unmarshalled.
            bundle.classLoader = AltaTixViewConcernFragmentArgs::class.java.classLoader
            // A key that is present with a null value passes this check and is caught by the null
            // test below.
            if (!bundle.containsKey("altaTixReviewed")) {
                throw IllegalArgumentException("Required argument \"altaTixReviewed\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val te: AltaTixReviewed?
            if (Parcelable::class.java.isAssignableFrom(AltaTixReviewed::class.java) || Serializable::class.java.isAssignableFrom(
                    AltaTixReviewed::class.java
                )) {
                // bundle.get returns whatever is stored under the key. The cast throws
                // ClassCastException if the key holds a value of another type.
                te = bundle.get("altaTixReviewed") as AltaTixReviewed?
            } else {
                throw UnsupportedOperationException(
                    "${AltaTixReviewed::class.java.name} must" +
                            " implement Parcelable or Serializable or must be an Enum.")
            }
            if (te==null) {
                throw IllegalArgumentException("Argument \"altaTixReviewed\" is marked as non-null " +
                        "but was passed a null value.")
            }
            return AltaTixViewConcernFragmentArgs(te)
        }
    }
}
