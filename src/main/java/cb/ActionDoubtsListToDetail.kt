/*
 * Carries the navigation arguments from the doubts list to the detail screen: an optional closed
 * doubt, flagged doubt and array of open doubts, plus an edit flag. They are packed into a Bundle
 * under fixed keys for the destination to read.
 */
package cb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.FlaggedDoubt
import com.solralor.nlearn.teacher.models.OpenedDoubt
import java.io.Serializable
import java.util.Arrays

data class ActionDoubtsListToDetail(
    private val closedDoubt: ClosedDoubt? = null,
    private val flaggedDoubt: FlaggedDoubt? = null,
    private val openDoubts: Array<OpenedDoubt>? = null,
    private val enableEdit: Boolean
) : NavDirections {
    /**
     * The no-argument form passes null for all three doubt values and turns editing off.
     */
    constructor() : this(null, null, null, false)

    override val actionId: Int get() = R.id.action_doubtsListFragment_to_pelvaVikFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The model's class decides the Bundle call: Parcelable wins, Serializable is the
        // fallback, and if it is neither, no closedDoubt key is written.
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
        // The array is put even when null, so the openDoubts key is always present in the result.
        result.putParcelableArray("openDoubts", this.openDoubts)
        result.putBoolean("enableEdit", this.enableEdit)
        return result
    }

    override fun toString(): String {
        return "ActionDoubtsListFragmentToPelvaVikFragment(closedDoubt=$closedDoubt," +
                " flaggedDoubt=$flaggedDoubt, openDoubts=${Arrays.toString(openDoubts)}, enableEdit=$enableEdit)"
    }
}
