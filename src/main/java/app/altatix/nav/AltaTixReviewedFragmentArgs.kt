/*
 * Rebuilds the one required AltaTixReviewed argument from a Bundle and holds it for the
 * destination. fromBundle accepts only a Bundle with the key "altaTixReviewed" mapped to a
 * non-null value, which is the form written by the arguments getters of both actions. Any other
 * Bundle throws instead of returning args.
 */
package app.altatix.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import java.io.Serializable

class AltaTixReviewedFragmentArgs(
    val altaTixReviewed: AltaTixReviewed
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AltaTixReviewedFragmentArgs {
            // Sets the bundle's class loader to the app's loader before reading, so
            // AltaTixReviewed can be rebuilt from the bundle.
            bundle.setClassLoader(AltaTixReviewedFragmentArgs::class.java.classLoader)
            val __altaTixReviewed : AltaTixReviewed?
            if (bundle.containsKey("altaTixReviewed")) {
                // Like the writers, this tests the declared class. Either interface allows a plain
                // get and cast, because both putParcelable and putSerializable store under the
                // same key.
                if (Parcelable::class.java.isAssignableFrom(AltaTixReviewed::class.java) || Serializable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
                    __altaTixReviewed = bundle.get("altaTixReviewed") as AltaTixReviewed?
                } else {
                    throw UnsupportedOperationException(AltaTixReviewed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, apart from the
                // missing-key case below, so the two failures carry different messages.
                if (__altaTixReviewed == null) {
                    throw IllegalArgumentException("Argument \"altaTixReviewed\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a Bundle without the key, such as an empty one,
                // fails here rather than producing args.
                throw IllegalArgumentException("Required argument \"altaTixReviewed\" is missing and does not have an android:defaultValue")
            }
            return AltaTixReviewedFragmentArgs(__altaTixReviewed)
        }
    }

    override fun toString(): String {
        return "AltaTixReviewedFragmentArgs(altaTixReviewed=$altaTixReviewed)"
    }

    /**
     * Equality and hash depend only on altaTixReviewed, so they follow that type's own equals and
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AltaTixReviewedFragmentArgs) return false
        if (altaTixReviewed != other.altaTixReviewed) return false
        return true
    }

    override fun hashCode(): Int {
        return altaTixReviewed.hashCode()
    }
}
