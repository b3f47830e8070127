/*
 * Carries the one required AltaTixReviewed argument for the pending-or-edit review screen and
 * rebuilds it from a navigation Bundle under the key "altaTixReviewed". fromBundle first checks
 * that the key is present, then checks that the type can travel in a Bundle, then casts the stored
 * value, and throws on a missing or null value. equals and hashCode compare only that value.
 */
package app.altatix.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import java.io.Serializable

class AltaTixPendingOrEditReviewFragmentArgs(
    val altaTixReviewed: AltaTixReviewed
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AltaTixPendingOrEditReviewFragmentArgs {
            // The class loader is set before reading so that the stored Parcelable or Serializable
            // value can be unmarshalled with this app's classes.
            bundle.classLoader = AltaTixPendingOrEditReviewFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("altaTixReviewed")) {
                throw IllegalArgumentException("Required argument \"altaTixReviewed\" is missing and does not have an android:defaultValue")
            }

            // The type check is fixed by the declared class, so if AltaTixReviewed implemented
            // neither interface every call would throw UnsupportedOperationException.
            val altaTixReviewed = when {
                Parcelable::class.java.isAssignableFrom(AltaTixReviewed::class.java) ||
                        Serializable::class.java.isAssignableFrom(AltaTixReviewed::class.java) -> {

                    bundle.get("altaTixReviewed") as AltaTixReviewed?
                        ?: throw IllegalArgumentException("Argument \"altaTixReviewed\" is marked as non-null but was passed a null value.")
                }

                else -> throw UnsupportedOperationException("${AltaTixReviewed::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            return AltaTixPendingOrEditReviewFragmentArgs(altaTixReviewed)
        }
    }

    override fun toString(): String {
        return "AltaTixPendingOrEditReviewFragmentArgs(altaTixReviewed=$altaTixReviewed)"
    }

    /**
     * Equality and hash both depend only on altaTixReviewed, so equal args always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AltaTixPendingOrEditReviewFragmentArgs

        if (altaTixReviewed != other.altaTixReviewed) return false

        return true
    }

    override fun hashCode(): Int {
        return altaTixReviewed.hashCode()
    }
}
