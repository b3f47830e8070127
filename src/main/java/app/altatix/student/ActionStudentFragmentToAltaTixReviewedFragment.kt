/*
 * Describes a navigation from the student screen to the reviewed screen, carrying one
 * AltaTixReviewed value in the Bundle returned by arguments. actionId picks the destination.
 * equals and hashCode look only at that value, so they stay consistent with each other.
 */
package app.altatix.student

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import java.io.Serializable

class ActionStudentFragmentToAltaTixReviewedFragment(
    val altaTixReviewed : AltaTixReviewed
) : NavDirections {

    override val actionId: Int get() = R.id.action_studentFragment_to_altaTixReviewedFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The Parcelable test runs before the Serializable test, so a type that implements both is
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
            result.putParcelable("altaTixReviewed", this.altaTixReviewed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AltaTixReviewed::class.java)) {
            result.putSerializable("altaTixReviewed", this.altaTixReviewed as Serializable)
        } else {
            // A type that implements neither interface is rejected when arguments is read, not
            // when the action is built.
            throw UnsupportedOperationException(AltaTixReviewed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


    override fun toString(): String {
        return "ActionStudentFragmentToAltaTixReviewedFragment(" +
                "altaTixReviewed=$altaTixReviewed" +
                ")"
    }


    /**
     * Two actions with equal payloads compare equal whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionStudentFragmentToAltaTixReviewedFragment

        if (altaTixReviewed != other.altaTixReviewed) return false

        return true
    }


    override fun hashCode(): Int {
        var result = altaTixReviewed.hashCode()
        return result
    }
}
