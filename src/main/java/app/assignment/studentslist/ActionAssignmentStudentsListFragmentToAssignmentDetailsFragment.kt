/*
 * Describes navigation from the students list to the assignment details screen as a NavDirections
 * value: actionId names the navigation action, and arguments builds a new Bundle on each read,
 * storing every property under a key equal to its name.
 */
package app.assignment.studentslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.AssignmentDetails
import java.io.Serializable

data class ActionAssignmentStudentsListFragmentToAssignmentDetailsFragment(
    val details: AssignmentDetails?,
    val admissionNumber: String,
    val assignmentId: Int,
    val deliveryId: String,
    val assignmentType: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_assignmentStudentsListFragment_to_assignmentDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared class, not the value, so a null details is still
            // stored under "details"; if AssignmentDetails is neither Parcelable nor Serializable,
            // no "details" entry is written.
            if (Parcelable::class.java.isAssignableFrom(AssignmentDetails::class.java)) {
                result.putParcelable("details", this.details as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AssignmentDetails::class.java)) {
                result.putSerializable("details", this.details as Serializable?)
            }
            result.putString("admissionNumber", this.admissionNumber)
            result.putInt("assignmentId", this.assignmentId)
            result.putString("deliveryId", this.deliveryId)
            result.putString("assignmentType", this.assignmentType)
            return result
        }
}
