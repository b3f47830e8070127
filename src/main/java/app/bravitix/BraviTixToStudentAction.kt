/*
 * Navigation directions that carry one BraviTix from the exam list screen to the student screen.
 * The arguments bundle stores it under the key altaTix, picking Parcelable or Serializable by
 * checking the BraviTix class at runtime. Equality and hashing depend only on that exam, so two
 * actions built with equal exams compare equal.
 */
package app.bravitix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.BraviTix
import java.io.Serializable

class BraviTixToStudentAction(private val altaTix: BraviTix) : NavDirections {
    override val actionId: Int
        get() = R.id.action_braviTixFragment_to_studentFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both is stored as Parcelable,
            // and the receiver must read it that way.
            if (Parcelable::class.java.isAssignableFrom(BraviTix::class.java)) {
                result.putParcelable("altaTix", this.altaTix as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BraviTix::class.java)) {
                result.putSerializable("altaTix", this.altaTix as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BraviTix::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String =
        "ActionBraviTixFragmentToStudentFragment(altaTix=$altaTix)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BraviTixToStudentAction) return false
        return altaTix == other.altaTix
    }

    override fun hashCode(): Int = altaTix.hashCode()


}
