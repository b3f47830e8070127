/*
 * Describes a navigation from the student screen to a PDF viewer, carrying a page count, an
 * optional title and the PDF file. arguments writes them into a new Bundle under the keys
 * "pageCount", "title" and "file". equals and hashCode compare and combine all three fields, so
 * they agree with each other.
 */
package app.altatix.student

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import java.io.File
import java.io.Serializable

class ActionStudentFragmentToPdfViewerFragment3(
    val pageCount : Int,
    val title : String?,
    val file : File
) : NavDirections {

    override val actionId: Int get() = R.id.action_studentFragment_to_pdfViewerFragment3

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("pageCount", this.pageCount)
        // The title is stored even when it is null, so the key is always present in the Bundle.
        result.putString("title", this.title)
        // java.io.File implements Serializable but not Parcelable, so the file is written with
        // putSerializable.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.putParcelable("file", this.file as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.putSerializable("file", this.file as Serializable)
        } else {
            throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionStudentFragmentToPdfViewerFragment3(" +
                "pageCount=$pageCount, " +
                "title=$title, " +
                "file=$file" +
                ")"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionStudentFragmentToPdfViewerFragment3

        if (pageCount != other.pageCount) return false
        if (title != other.title) return false
        if (file != other.file) return false

        return true
    }


    override fun hashCode(): Int {
        // Fields are folded in with the factor 31, and a null title adds 0. For example, pageCount
        // 3 and a null title give 31*3+0 = 93, and the result is 93*31 + file.hashCode() = 2883 +
        // file.hashCode().
        var result = pageCount
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + file.hashCode()
        return result
    }
}
