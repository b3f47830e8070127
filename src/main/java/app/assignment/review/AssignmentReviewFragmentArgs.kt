/*
 * Rebuilds the assignment review screen's navigation arguments from a Bundle. fromBundle reads
 * each key in turn, throwing for a required argument that is missing or null and filling defaults
 * for the optional ones. The assignment details are optional and stay null when absent, so callers
 * must handle a null details value.
 */
package app.assignment.review

import android.os.Bundle
import android.os.Parcelable
import com.solralor.nlearn.teacher.models.AssignmentDetails
import java.io.Serializable

data class AssignmentReviewFragmentArgs(
    val details: AssignmentDetails?,
    val admissionNumber: String,
    val assignmentId: Int,
    val deliveryId: String,
    val assignmentType: String
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignmentReviewFragmentArgs {
            // Points the bundle at this class's class loader so the stored AssignmentDetails can
            // be unmarshalled with the app's own classes.
            bundle.classLoader = AssignmentReviewFragmentArgs::class.java.classLoader
            var details: AssignmentDetails? = null
            if (bundle.containsKey("details")) {
                // If AssignmentDetails were neither Parcelable nor Serializable, a present details
                // key would fail with UnsupportedOperationException instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(AssignmentDetails::class.java) || Serializable::class.java.isAssignableFrom(
                        AssignmentDetails::class.java
                    )
                ) {
                    details = bundle["details"] as AssignmentDetails?
                } else {
                    throw UnsupportedOperationException(AssignmentDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // admissionNumber and deliveryId are required: a missing key or a stored null both
            // throw IllegalArgumentException.
            if (!bundle.containsKey("admissionNumber")) {
                throw IllegalArgumentException("Required argument \"admissionNumber\" is missing and does not have an android:defaultValue")
            }
            val admissionNumber: String = bundle.getString("admissionNumber")
                ?: throw IllegalArgumentException("Argument \"admissionNumber\" is marked as non-null but was passed a null value.")
            // A missing assignmentId falls back to 0.
            val assignmentId = if (bundle.containsKey("assignmentId"))
                bundle.getInt("assignmentId")
            else
                0
            if (!bundle.containsKey("deliveryId")) {
                throw IllegalArgumentException("Required argument \"deliveryId\" is missing and does not have an android:defaultValue")
            }
            val deliveryId: String = bundle.getString("deliveryId")
                ?: throw IllegalArgumentException("Argument \"deliveryId\" is marked as non-null but was passed a null value.")
            // A missing key keeps the default "assignment", but a key that is present with a null
            // value is rejected below.
            var assignmentType = "assignment"
            if (bundle.containsKey("assignmentType")) {
                assignmentType = bundle.getString("assignmentType")
                    ?: throw IllegalArgumentException("Argument \"assignmentType\" is marked as non-null but was passed a null value.")
            }
            return AssignmentReviewFragmentArgs(details, admissionNumber, assignmentId, deliveryId, assignmentType)
        }
    }
}
