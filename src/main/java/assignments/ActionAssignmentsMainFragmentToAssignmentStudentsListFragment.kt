/*
 * Navigation action that carries seven assignment values into the student-list destination; the
 * navigation library reads arguments and actionId from this object when it is passed to navigate.
 */
package assignments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R

data class ActionAssignmentsMainFragmentToAssignmentStudentsListFragment(
    val assignmentId: Int,
    val deliveryId: String,
    val date: String?,
    val pdfUrl: String?,
    val pdfName: String?,
    val assignmentType: String,
    val tempFileName: String
) : NavDirections {
    /**
     * Builds a new Bundle on every read; nullable values are stored under their keys even when
     * null.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("assignmentId", assignmentId)
            result.putString("deliveryId", deliveryId)
            result.putString("date", date)
            result.putString("pdfUrl", pdfUrl)
            result.putString("pdfName", pdfName)
            result.putString("assignmentType", assignmentType)
            result.putString("tempFileName", tempFileName)
            return result
        }

    override val actionId = R.id.action_assignmentsMainFragment_to_assignmentStudentsListFragment
}
