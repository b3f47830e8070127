package app.ui.filter

import android.view.View
import androidx.activity.result.i_2
import app.databinding.ImageViewerBinding
import app.databinding2.FilterSheetBinding
import app.filter.DateRangeFilter
import app.picker.StandardDialog
import app.ui.animation.ClearTextDelegate
import cb.ActionDoubtsListToDetail
import cb.DoubtsListViewModel
import cb.RefreshCallback
import app.util.listenForResult
import com.android.searchmodule.FilterDialog
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.i0_2
import com.google.android.material.datepicker.t_2
import com.solralor.nlearn.teacher.models.OpenedDoubt
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment

/**
 * One listener is shared by several screens. kind picks the branch and fixes the expected type of
 * target, and a mismatched target throws ClassCastException.
 */
class FilterClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind outside 0 to 5 falls through to the last branch.
        when (kind) {
            0 -> with(target as FilterDialog) {
                // Only a DateRangeFilter view model opens the picker; any other value makes the
                // click do nothing.
                when (val binding = (getBinding() as FilterSheetBinding).viewModel) {
                    is DateRangeFilter -> {
                        val builder = t_2.d(i0_2())
                        builder.f = binding.startDate?.time
                        builder.e = "Select start date"
                        builder.d = 0
                        val constraintsBuilder = a_2.b_2()
                        constraintsBuilder.e = FilterDialog.DateValidatorPast()
                        builder.c = constraintsBuilder.a()
                        val datePicker = builder.a()
                        datePicker.o0(DatePickerListener(datePicker, 1))
                        // A chosen day sets the filter's start date, and its end date is derived
                        // from the filter's type.
                        datePicker.p0(SelectionListenerAdapter(DateSelectionListener(binding)))
                        datePicker.n0(activity.B(),"DateRangeLayout")
                    }
                }
            }
            1 -> {
                val dualSearchView = target as ClearTextDelegate
                dualSearchView.editText?.run {
                    text?.clear()  //  --> to clear the input if something is typed
                    // If editText is null, nothing is cleared and onTextCleared is not called.
                    dualSearchView.onTextCleared()
                }
            }
            2 -> {
                val standardDialog = target as StandardDialog
                // A null onClick makes the click do nothing; the handler receives the dialog
                // itself.
                standardDialog.config.onClick?.invoke(standardDialog)
            }
            3 -> {
                val fragment = target as DoubtsListFragment
                val viewModel = fragment.viewModel as DoubtsListViewModel
                val doubtsCache = viewModel.doubtsCache
                // Every cached value must be an OpenedDoubt or the cast throws; the array follows
                // the cache's iteration order.
                val doubts = doubtsCache.values.map { it as OpenedDoubt }.toTypedArray()
                // This is registered before navigating, so a result posted under the
                // "PelvaVikFragment" key is not missed.
                listenForResult(
                    fragment,
                    "PelvaVikFragment",
                    RefreshCallback(fragment)
                )

                val intent = ActionDoubtsListToDetail(null, null, doubts, true)
                i_2.o(fragment).j(intent)
            }
            4 -> {
                val imagePreviewFragment = target as ImagePreviewFragment
                // Steps back one page; from position 0 this passes -1 to selectPage.
                imagePreviewFragment.selectPage(
                    (imagePreviewFragment.getBinding() as ImageViewerBinding).currentPosition - 1
                )
            }
            5 -> {
                val altaTixStudentFragment = target as AltaTixStudentFragment
                i_2.o(altaTixStudentFragment).k()
            }
            6 -> {
                val altaTixReviewedFragment = target as AltaTixReviewedFragment
                i_2.o(altaTixReviewedFragment).k()
            }
            else -> {
                val altaTixViewConcernFragment = target as AltaTixViewConcernFragment
                i_2.o(altaTixViewConcernFragment).k()
            }
        }
    }
}
