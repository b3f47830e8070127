package app.doubts.saved2

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.doubts.nav.PelvaVikNavArgs
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.ui.home.doubts.saved.SavedDoubtsFragment
import androidx.fragment.app.setFragmentResult

/**
 * Handles click behavior for a saved (closed) doubt item.
 *
 *  - Selection mode → publish the selected doubt as a fragment result
 *    and pop the back stack
 *  - Otherwise → navigate to the doubt detail screen
 */
class DoubtClickHandler(
    private val fragment: SavedDoubtsFragment
) : (Doubt) -> Unit {

    override fun invoke(doubt: Doubt) {

        // Clicks on any doubt that is not a ClosedDoubt do nothing.
        if (doubt is ClosedDoubt) {

            // 🔹 Selection mode
            if (fragment.navArgsDelegate.value.forSelection) {

                // The key and the bundle name must match whatever listens for this result.
                fragment.setFragmentResult(
                    "SELECT_SAVED_DOUBT",
                    bundleOf("DATA" to doubt)
                )

                // Returns to the screen that asked for a selection instead of opening the detail
                // screen.
                fragment.findNavController().popBackStack()

            } else {

                // 🔹 Normal navigation to doubt detail screen
                fragment.requireView().findNavController()
                    .navigate(PelvaVikNavArgs(doubt, null, null, false))
            }
        }
    }
}
