/*
 * Sends back presses to the review fragment's confirm dialog; it is created enabled, so it
 * intercepts them once registered.
 */
package app.altatix.review

import androidx.activity.OnBackPressedCallback
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment

class BackPressHandler(
    private val fragment: AltaTixPendingOrEditReviewFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.showConfirmDialog()
    }

}
