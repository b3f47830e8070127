/*
 * Rebuilds the doubts list screen's arguments from a navigation Bundle, requiring a non-null
 * DoubtType and a non-null date string. It throws IllegalArgumentException when either is missing
 * or null.
 */
package cb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.nlearn.teacher.models.DoubtType
import java.io.Serializable

data class DoubtsListFragmentArgs(
    val doubtType: DoubtType,
    val date: String
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): DoubtsListFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel app classes such as
            // DoubtType when the value is read.
            bundle.classLoader = DoubtsListFragmentArgs::class.java.classLoader
            val __doubtType : DoubtType?
            if (bundle.containsKey("doubtType")) {
                // This check is on the class, not the value, so for DoubtType it either always
                // passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(DoubtType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DoubtType::class.java)) {
                    __doubtType = bundle.get("doubtType") as DoubtType?
                } else {
                    throw UnsupportedOperationException(DoubtType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__doubtType == null) {
                    throw IllegalArgumentException("Argument \"doubtType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"doubtType\" is missing and does not have an android:defaultValue")
            }
            val __date : String?
            if (bundle.containsKey("date")) {
                // getString gives null both for a stored null and for a non-String value under
                // this key, and either case throws below.
                __date = bundle.getString("date")
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            return DoubtsListFragmentArgs(__doubtType, __date)
        }
    }
}
