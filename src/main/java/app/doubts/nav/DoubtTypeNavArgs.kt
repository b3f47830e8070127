/*
 * Carries a doubt type and a date for the navigation action from the doubts screen to the doubts
 * list. It packs both into a Bundle under the keys doubtType and date.
 */
package app.doubts.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.DoubtType
import java.io.Serializable

data class DoubtTypeNavArgs(
  val doubtType: DoubtType,
  val date: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_doubtsFragment_to_doubtsListFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type implementing both is stored as a
    // Parcelable. The check is on the declared class, so the same branch runs on every call.
    if (Parcelable::class.java.isAssignableFrom(DoubtType::class.java)) {
      result.putParcelable("doubtType", this.doubtType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DoubtType::class.java)) {
      result.putSerializable("doubtType", this.doubtType as Serializable)
    } else {
      // Unlike PelvaVikNavArgs, an unsupported type fails here instead of being silently
      // omitted.
      throw UnsupportedOperationException(DoubtType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putString("date", this.date)
    return result
  }

  /**
   * Names the navigation action rather than this class.
   */
  override fun toString(): String =
    "ActionDoubtsFragmentToDoubtsListFragment(doubtType=$doubtType, date=$date)"
}
