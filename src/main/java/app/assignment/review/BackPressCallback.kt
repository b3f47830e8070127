package app.assignment.review

import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment

class BackPressCallback(val fragment: AssignmentReviewFragment) : androidx.activity.j_2(true) {
    override fun a() {
        // Each handled back press asks about unsaved changes via this dialog.
        fragment.showUnsavedChangesDialog()
    }

}
