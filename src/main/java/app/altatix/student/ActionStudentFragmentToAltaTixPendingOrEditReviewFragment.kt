/*
 * Describes a navigation from the student screen to the pending-or-edit review screen that carries
 * one AltaTixReviewed value. A navigation controller reads actionId to pick the destination and
 * arguments to get the Bundle handed to that screen. The payload is passed to the constructor and
 * held in an immutable property. equals and hashCode both look only at that payload, so they stay
 * consistent.
 */
package app.altatix.student

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import java.io.Serializable

class ActionStudentFragmentToAltaTixPendingOrEditReviewFragment(
    val altaTixReviewed : AltaTixReviewed
) : NavDirections {

    override val actionId: Int get() = R.id.action_studentFragment_to_altaTixPendingOrEditReviewFragment

    /**
     * A new Bundle is built on every read, so changes a caller makes to a returned Bundle do not
     * reach later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored with putParcelable
        // under "altaTixReviewed".
        if (Parcelable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
            result.putParcelable("altaTixReviewed", this.altaTixReviewed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
            result.putSerializable("altaTixReviewed", this.altaTixReviewed as Serializable)
        } else {
            // This fails only when arguments is read, not when the action is constructed.
            throw UnsupportedOperationException(AltaTixReviewed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionStudentFragmentToAltaTixPendingOrEditReviewFragment(" +
                "altaTixReviewed=$altaTixReviewed" +
                ")"
    }


    /**
     * Equality depends only on altaTixReviewed, so two actions with equal payloads are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionStudentFragmentToAltaTixPendingOrEditReviewFragment

        if (altaTixReviewed != other.altaTixReviewed) return false

        return true
    }


    override fun hashCode(): Int {
        var result = altaTixReviewed.hashCode()
        return result
    }
}
