/*
 * Holds the single required BraviTix argument for the student screen. fromBundle rebuilds it from
 * a Bundle under the key "altaTix", and the constructor builds it directly. Reading fails with
 * IllegalArgumentException when the key is absent or holds null, so a constructed instance always
 * carries a value. equals and hashCode depend only on altaTix.
 */
package app.altatix.student

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.nlearn.teacher.models.BraviTix
import java.io.Serializable

class AltaTixStudentFragmentArgs(
    val altaTix : BraviTix,
) : NavArgs {

    override fun hashCode(): Int {
        var result: Int = altaTix.hashCode()
        return result
    }

    override fun toString(): String {
        return "AltaTixStudentFragmentArgs(" +
                "altaTix=$altaTix" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an instance of exactly this class can be equal to this one.
        if (other?.javaClass != javaClass) return false

        other as AltaTixStudentFragmentArgs

        if (altaTix != other.altaTix) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AltaTixStudentFragmentArgs {
            // The class loader is set before any read so the stored BraviTix can be rebuilt with
            // the app's own classes.
            bundle.classLoader = AltaTixStudentFragmentArgs::class.java.classLoader
            val __braviTix : BraviTix?
            if (bundle.containsKey("altaTix")) {
                // BraviTix must be Parcelable or Serializable, or reading fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BraviTix::class.java) || Serializable::class.java.isAssignableFrom(BraviTix::class.java)) {
                    // bundle.get returns the stored object whether it was written as a Parcelable
                    // or a Serializable. The cast throws ClassCastException if something other
                    // than a BraviTix is stored under the key.
                    __braviTix = bundle.get("altaTix") as BraviTix?
                } else {
                    throw UnsupportedOperationException(BraviTix::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, just as a missing key
                // is below.
                if (__braviTix == null) {
                    throw IllegalArgumentException("Argument \"altaTix\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"altaTix\" is missing and does not have an android:defaultValue")
            }
            return AltaTixStudentFragmentArgs(__braviTix)
        }
    }
}
