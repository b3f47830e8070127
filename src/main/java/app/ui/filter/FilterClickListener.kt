/*
 * A single click listener shared by several screens, where kind selects the action and the class
 * that target is cast to. A mismatched pair fails with ClassCastException. Kind 0 opens a
 * start-date picker for a date-range filter, 1 clears a search field, 2 fires a dialog's negative
 * action, 3 opens the detail screen for the cached doubts, and 4 moves an image preview back one
 * page. Kinds 5, 6 and every higher kind each navigate up, differing only in the fragment class
 * they cast to.
 */
package app.ui.filter

import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.ImageViewerBinding
import app.databinding2.FilterSheetBinding
import app.filter.DateRangeFilter
import app.picker.StandardDialog
import app.ui.animation.ClearTextDelegate
import cb.ActionDoubtsListToDetail
import cb.DoubtsListViewModel
import cb.RefreshCallback
import androidx.fragment.app.setFragmentResultListener as listenForResult
import com.android.searchmodule.FilterDialog
import com.google.android.material.datepicker.CalendarConstraints
import datepicker.DatePickerPositiveListener
import datepicker.SelectionChangedAdapter
import com.google.android.material.datepicker.MaterialDatePicker
import com.solralor.nlearn.teacher.models.OpenedDoubt
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment

class FilterClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as FilterDialog) {
                // Only a DateRangeFilter view model opens a picker; any other value, or null,
                // makes the click do nothing.
                when (val binding = (binding as FilterSheetBinding).mViewModel) {
                    is DateRangeFilter -> {
                        val builder = MaterialDatePicker.Builder.datePicker()
                        // Passes null when the filter has no start date yet.
                        builder.setSelection(binding.startDate?.time)
                        builder.setTitleText("Select start date")
                        val constraintsBuilder = CalendarConstraints.Builder()
                        // FilterDialog's validator limits which days the picker lets the user
                        // choose.
                        constraintsBuilder.setValidator(FilterDialog.DateValidatorPast())
                        builder.setCalendarConstraints(constraintsBuilder.build())
                        val datePicker = builder.build()
                        // The negative button gets DatePickerPositiveListener holding this picker.
                        // The positive button gets DateSelectionListener, wrapped in
                        // SelectionChangedAdapter, which sets both the filter's start and end
                        // dates.
                        datePicker.addOnNegativeButtonClickListener(DatePickerPositiveListener(null, datePicker))
                        datePicker.addOnPositiveButtonClickListener(SelectionChangedAdapter(DateSelectionListener(binding)))
                        datePicker.show(hostActivity.supportFragmentManager,"DateRangeLayout")
                    }
                }
            }
            1 -> {
                val dualSearchView = target as ClearTextDelegate
                // If there is no EditText, nothing is cleared and onTextCleared is not called.
                dualSearchView.editText?.run {
                    text?.clear()  //  --> to clear the input if something is typed
                    dualSearchView.onTextCleared()
                }
            }
            2 -> {
                val standardDialog = target as StandardDialog
                // A dialog without a negative listener ignores the click; otherwise the listener
                // receives the dialog itself.
                standardDialog.params.negativeListener?.invoke(standardDialog)
            }
            3 -> {
                val fragment = target as DoubtsListFragment
                val viewModel = fragment.viewModel as DoubtsListViewModel
                val doubtsCache = viewModel.doubtsCache
                // Copies the cached doubts into an array in the map's value order; any value that
                // is not an OpenedDoubt makes the cast throw.
                val doubts = doubtsCache.values.map { it as OpenedDoubt }.toTypedArray()
                // This is registered before navigating, so a result posted under the
                // "PelvaVikFragment" key is not missed.
                fragment.listenForResult(
                    "PelvaVikFragment",
                    RefreshCallback(fragment)
                )

                val intent = ActionDoubtsListToDetail(null, null, doubts, true)
                fragment.findNavController().navigate(intent)
            }
            4 -> {
                val imagePreviewFragment = target as ImagePreviewFragment
                // Requests the page before the current one; at position 0 this passes -1, and
                // selectPage decides what happens then.
                imagePreviewFragment.selectPage(
                    (imagePreviewFragment.binding as ImageViewerBinding).currentPosition - 1
                )
            }
            5 -> {
                // Pops one destination off this fragment's back stack; kind 6 and the else branch
                // do the same from their own fragments.
                val altaTixStudentFragment = target as AltaTixStudentFragment
                altaTixStudentFragment.findNavController().navigateUp()
            }
            6 -> {
                val altaTixReviewedFragment = target as AltaTixReviewedFragment
                altaTixReviewedFragment.findNavController().navigateUp()
            }
            else -> {
                val altaTixViewConcernFragment = target as AltaTixViewConcernFragment
                altaTixViewConcernFragment.findNavController().navigateUp()
            }
        }
    }
}
