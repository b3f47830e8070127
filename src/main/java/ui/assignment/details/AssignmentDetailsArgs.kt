/*
 * Holds the navigation arguments for the assignment details screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn. Absent optional keys get defaults: details null,
 * assignmentId 0, assignmentType "assignment". A missing or null admissionNumber or deliveryId
 * throws IllegalArgumentException. A present-but-null assignmentType also throws. hashCode and
 * toString are written out over the same five fields the constructor takes.
 */
package ui.assignment.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.nlearn.teacher.models.AssignmentDetails
import java.io.Serializable

data class AssignmentDetailsArgs(
    val details: AssignmentDetails? = null,
    val admissionNumber: String,
    val assignmentId: Int = 0,
    val deliveryId: String,
    val assignmentType: String = "assignment",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignmentDetailsArgs {
            // The class loader is set so the details value can be unmarshalled with the app's own
            // classes.
            bundle.classLoader = AssignmentDetailsArgs::class.java.classLoader
            val __details =
                if (bundle.containsKey("details")) {
                    // This is a check on the type, not the value. If AssignmentDetails were
                    // neither Parcelable nor Serializable, any bundle holding the key would throw.
                    if (Parcelable::class.java.isAssignableFrom(AssignmentDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssignmentDetails::class.java)
                    ) {
                        // A key that is present with a null value yields null details, the same as
                        // an absent key.
                        bundle.get("details") as AssignmentDetails?
                    } else {
                        throw UnsupportedOperationException(
                            AssignmentDetails::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    null
                }
            val admissionNumber: String
            if (bundle.containsKey("admissionNumber")) {
                // A present key whose value is null is rejected, as is an absent key below. The
                // two cases differ only in the message.
                admissionNumber = bundle.getString("admissionNumber") ?: throw IllegalArgumentException(
                        "Argument \"admissionNumber\" is marked as non-null but was passed a null value.",
                    )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"admissionNumber\" is missing and " +
                        "does not have an android:defaultValue",
                )
            }
            // An absent key gives 0. getInt on a present key returns the stored int.
            val assignmentId = if (bundle.containsKey("assignmentId")) bundle.getInt("assignmentId") else 0
            val deliveryId: String
            if (bundle.containsKey("deliveryId")) {
                deliveryId = bundle.getString("deliveryId") ?: throw IllegalArgumentException(
                        "Argument \"deliveryId\" is marked as non-null but was passed a null value.",
                    )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"deliveryId\" is missing and" +
                        " does not have an android:defaultValue",
                )
            }
            val assignmentType =
                if (bundle.containsKey("assignmentType")) {
                    // A present key with a null value throws. An absent key falls back to the
                    // default on the next branch.
                    bundle.getString("assignmentType") ?: throw IllegalArgumentException(
                            "Argument \"assignmentType\" is marked as non-null but was passed a null value.",
                        )
                } else {
                    "assignment"
                }
            return AssignmentDetailsArgs(__details, admissionNumber, assignmentId, deliveryId, assignmentType)
        }
    }

    /**
     * The fields are folded with multiplier 31, starting from 0 for null details. Equal argument
     * sets therefore hash equally.
     */
    override fun hashCode(): Int {
        var result = details?.hashCode() ?: 0
        result = 31 * result + admissionNumber.hashCode()
        result = 31 * result + assignmentId.hashCode()
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + assignmentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssignmentDetailsFragmentArgs(details=$details, admissionNumber=$admissionNumber," +
            " assignmentId=$assignmentId, deliveryId=$deliveryId, assignmentType=$assignmentType)"
    }
}
