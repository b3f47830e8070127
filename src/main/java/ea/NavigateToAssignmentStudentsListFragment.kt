/*
 * Describes the navigation action to the assignment students list and packs its properties into a
 * Bundle. Each value is stored under a key equal to its property name, so the destination must
 * read those exact keys. The nullable date, pdfUrl and pdfName may be stored as null.
 */
package ea

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R

data class NavigateToAssignmentStudentsListFragment(
    val assignmentId: Int,
    val deliveryId: String,
    val date: String?,
    val pdfUrl: String?,
    val pdfName: String?,
    val assignmentType: String,
    val tempFileName: String
) : NavDirections {

    // Returns the ID for the navigation action
    override val actionId: Int
        get() = R.id.navigate_to_assignmentStudentsListFragment

    // Converts the data class properties into a Bundle object
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("assignmentId", assignmentId)
            putString("deliveryId", deliveryId)
            putString("date", date)
            putString("pdfUrl", pdfUrl)
            putString("pdfName", pdfName)
            putString("assignmentType", assignmentType)
            putString("tempFileName", tempFileName)
        }
}
