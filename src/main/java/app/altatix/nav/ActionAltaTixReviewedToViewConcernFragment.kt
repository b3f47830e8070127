/*
 * Navigation action that carries one AltaTixReviewed value to
 * R.id.action_altaTixReviewedFragment_to_altaTixViewConcernFragment. Its arguments Bundle holds a
 * single entry, "altaTixReviewed", the key AltaTixReviewedFragmentArgs.fromBundle expects.
 */
package app.altatix.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import java.io.Serializable

class ActionAltaTixReviewedToViewConcernFragment(
    val altaTixReviewed: AltaTixReviewed
) : NavDirections {
    override val actionId: Int get() = R.id.action_altaTixReviewedFragment_to_altaTixViewConcernFragment

    override val arguments: Bundle get() {
        // A new Bundle is built on every read of arguments, so changes made to one returned Bundle
        // never reach later reads.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
            result.putParcelable("altaTixReviewed", this.altaTixReviewed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
            result.putSerializable("altaTixReviewed", this.altaTixReviewed as Serializable)
        } else {
            // Thrown only when AltaTixReviewed is neither Parcelable nor Serializable, which the
            // class-level check above decides the same way on every call.
            throw UnsupportedOperationException(AltaTixReviewed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionAltaTixReviewedFragmentToAltaTixViewConcernFragment(altaTixReviewed=$altaTixReviewed)"
    }

    /**
     * Two actions are equal when their altaTixReviewed values are equal, and hashCode uses only
     * that value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAltaTixReviewedToViewConcernFragment) return false
        if (altaTixReviewed != other.altaTixReviewed) return false
        return true
    }

    override fun hashCode(): Int {
        return altaTixReviewed.hashCode()
    }
}
