/*
 * While enabled, which it is from creation, back presses show the review fragment's
 * unsaved-changes dialog instead of navigating back.
 */
package app.assignment.review

import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment

class BackPressCallback(val fragment: AssignmentReviewFragment) : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.showUnsavedChangesDialog()
    }

}
