/*
 * Handles back presses for the assignment details fragment while enabled from construction.
 * Without a details argument it calls the fragment's navigateToStudents; otherwise it pops one
 * destination.
 */
package ui.assignment.details

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment

class AssignmentBackCallback(private val fragment: AssignmentDetailsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (fragment.navArgs.details) {
            null -> fragment.navigateToStudents()
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
