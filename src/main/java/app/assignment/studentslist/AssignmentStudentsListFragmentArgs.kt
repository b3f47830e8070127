/*
 * Reads the students list screen's navigation arguments back out of a Bundle. fromBundle checks
 * each key with containsKey before reading it, so an absent key and a key stored with a null value
 * are handled differently: optional fields take their default when the key is absent, while
 * non-null fields throw IllegalArgumentException when given a null value.
 */
package app.assignment.studentslist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * deliveryId and tempFileName must be non-null, while date, pdfUrl and pdfName may be null or
 * absent (a deep link carries none of them).
 */
data class AssignmentStudentsListFragmentArgs(
    val assignmentId: Int = 0,
    val deliveryId: String,
    val date: String?,
    val pdfUrl: String?,
    val pdfName: String?,
    val assignmentType: String = "assignment",
    val tempFileName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignmentStudentsListFragmentArgs {
            // Set before any read so that values unparcelled from the bundle are resolved with
            // this app's class loader.
            bundle.classLoader = AssignmentStudentsListFragmentArgs::class.java.classLoader
            val __assignmentId : Int
            // A missing assignmentId yields 0, matching the constructor default.
            if (bundle.containsKey("assignmentId")) {
                __assignmentId = bundle.getInt("assignmentId")
            } else {
                __assignmentId = 0
            }
            val __deliveryId : String?
            if (bundle.containsKey("deliveryId")) {
                __deliveryId = bundle.getString("deliveryId")
                if (__deliveryId == null) {
                    throw IllegalArgumentException("Argument \"deliveryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryId\" is missing and does not have an android:defaultValue")
            }
            // For date, pdfUrl and pdfName, an absent key and an explicit null both end up as
            // null.
            val __date : String?
            if (bundle.containsKey("date")) {
                __date = bundle.getString("date")
            } else {
                __date = null
            }
            val __pdfUrl : String?
            if (bundle.containsKey("pdfUrl")) {
                __pdfUrl = bundle.getString("pdfUrl")
            } else {
                __pdfUrl = null
            }
            val __pdfName : String?
            if (bundle.containsKey("pdfName")) {
                __pdfName = bundle.getString("pdfName")
            } else {
                __pdfName = null
            }
            // An assignmentType key present with a null value throws instead of falling back to
            // "assignment"; only a missing key gets the default.
            val __assignmentType : String?
            if (bundle.containsKey("assignmentType")) {
                __assignmentType = bundle.getString("assignmentType")
                if (__assignmentType == null) {
                    throw IllegalArgumentException("Argument \"assignmentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __assignmentType = "assignment"
            }
            val __tempFileName : String?
            if (bundle.containsKey("tempFileName")) {
                __tempFileName = bundle.getString("tempFileName")
                if (__tempFileName == null) {
                    throw IllegalArgumentException("Argument \"tempFileName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tempFileName\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position, so this order must follow the constructor's
            // parameter order.
            return AssignmentStudentsListFragmentArgs(__assignmentId, __deliveryId, __date, __pdfUrl, __pdfName, __assignmentType, __tempFileName)
        }
    }
}
