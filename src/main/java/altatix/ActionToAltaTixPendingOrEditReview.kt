/*
 * A navigation action that carries one AltaTixReviewed value to the pending-or-edit review screen.
 * The navigation component reads actionId to choose the destination and reads arguments to get the
 * bundle it passes there. The value travels under the key "altaTixReviewed".
 */
package altatix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import java.io.Serializable

class ActionToAltaTixPendingOrEditReview(val altaTixReviewed: AltaTixReviewed):NavDirections {

    /**
     * A new Bundle is built on each read. Parcelable is checked before Serializable, so a type
     * that implements both is stored as Parcelable.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
            result.putParcelable("altaTixReviewed", altaTixReviewed as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
                // This is reached only when AltaTixReviewed is neither Parcelable nor
                // Serializable. The check tests the class, not the value, so it would throw on
                // every read.
                throw UnsupportedOperationException(
                    "${AltaTixReviewed::class.java.name} must" +
                            " implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("altaTixReviewed", altaTixReviewed as Serializable)
        }
        return result
    }

    override val actionId: Int get() = R.id.action_altaTixViewConcernFragment_to_altaTixPendingOrEditReviewFragment

    override fun toString(): String {
        return "ActionAltaTixViewConcernFragmentToAltaTixPendingOrEditReviewFragment(altaTixReviewed=$altaTixReviewed)"
    }

    /**
     * Equality and hashCode use only altaTixReviewed, so two directions with equal arguments are
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes, rather than using an is check, stops an instance of a subclass
        // from counting as equal.
        if (javaClass != other?.javaClass) return false

        other as ActionToAltaTixPendingOrEditReview

        if (altaTixReviewed != other.altaTixReviewed) return false

        return true
    }

    override fun hashCode(): Int {
        return altaTixReviewed.hashCode()
    }
}
