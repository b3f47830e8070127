/*
 * Carries the optional closed doubt, flagged doubt, open-doubt array and edit flag for the action
 * from the doubts screen to the PelvaVik screen. It packs them into a Bundle, one key per field.
 * toString lists the array's elements through Arrays.toString and names the action rather than
 * this class.
 */
package app.doubts.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.FlaggedDoubt
import com.solralor.nlearn.teacher.models.OpenedDoubt
import java.io.Serializable
import java.util.Arrays

data class PelvaVikNavArgs(
  val closedDoubt: ClosedDoubt? = null,
  val flaggedDoubt: FlaggedDoubt? = null,
  val openDoubts: Array<OpenedDoubt>? = null,
  val enableEdit: Boolean = false
) : NavDirections {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PelvaVikNavArgs

    if (closedDoubt != other.closedDoubt) return false
    if (flaggedDoubt != other.flaggedDoubt) return false
    if (openDoubts != other.openDoubts) return false
    if (enableEdit != other.enableEdit) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field hashes to 0 and the array hashes by its elements, so instances that are equal
    // under equals always share a hash.
    var result = closedDoubt.hashCode()
    result = 31 * result + flaggedDoubt.hashCode()
    result = 31 * result + openDoubts.contentHashCode()
    result = 31 * result + enableEdit.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionDoubtsFragmentToPelvaVikFragment(closedDoubt=$closedDoubt, flaggedDoubt=$flaggedDoubt, " +
      "openDoubts=${Arrays.toString(openDoubts)}, enableEdit=$enableEdit)"

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is made on the declared class; if it is neither Parcelable nor Serializable, the
    // key is simply left out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(ClosedDoubt::class.java)) {
      result.putParcelable("closedDoubt", this.closedDoubt as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ClosedDoubt::class.java)) {
      result.putSerializable("closedDoubt", this.closedDoubt as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(FlaggedDoubt::class.java)) {
      result.putParcelable("flaggedDoubt", this.flaggedDoubt as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FlaggedDoubt::class.java)) {
      result.putSerializable("flaggedDoubt", this.flaggedDoubt as Serializable?)
    }

    // The array always goes in as a Parcelable array, and a null array is stored under its key as
    // null.
    result.putParcelableArray("openDoubts", this.openDoubts as Array<Parcelable>?)
    result.putBoolean("enableEdit", this.enableEdit)
    return result
  }

  override val actionId: Int get() = R.id.action_doubtsFragment_to_pelvaVikFragment
}
