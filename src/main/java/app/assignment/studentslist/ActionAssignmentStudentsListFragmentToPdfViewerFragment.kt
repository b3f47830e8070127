/*
 * Describes navigation from the students list to the PDF viewer as a NavDirections value, packing
 * pageCount, a nullable title and the file to show into a new Bundle on each read of arguments.
 */
package app.assignment.studentslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import java.io.File
import java.io.Serializable

data class ActionAssignmentStudentsListFragmentToPdfViewerFragment(
    val pageCount: Int,
    val title: String?,
    val file: File
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_assignmentStudentsListFragment_to_pdfViewerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("pageCount", this.pageCount)
            result.putString("title", this.title)
            // java.io.File implements Serializable but not Parcelable, so the putSerializable
            // branch is the one taken; the throwing branch covers only types that implement
            // neither.
            if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
                result.putParcelable("file", this.file as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
                result.putSerializable("file", this.file as Serializable)
            } else {
                throw UnsupportedOperationException("${File::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
