package app.ui.filter

import android.view.View
import app.filter.DateRangeFilter
import com.android.searchmodule.FilterDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import datepicker.SelectionChangedAdapter

/** The sheet's apply button: the chosen values go to the screen's list. */
class ApplyClickListener(private val dialog: FilterDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.applyFilters()
}

/** The sheet's clear button: every chosen value is cleared. */
class ClearClickListener(private val dialog: FilterDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.clearFilters()
}

/** The sheet's close arrow. */
class NavigationClickListener(private val dialog: FilterDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

/**
 * The date-range filter's dates: a picker of past days; the picked day starts the range and its
 * end follows from the filter's type.
 */
class StartDateClickListener(private val dialog: FilterDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val filter = dialog.binding.mViewModel as? DateRangeFilter ?: return
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(filter.startDate?.time)
            .setTitleText("Select start date")
            .setCalendarConstraints(
                CalendarConstraints.Builder().setValidator(FilterDialog.DateValidatorPast()).build()
            )
            .build()
        picker.addOnPositiveButtonClickListener(SelectionChangedAdapter(DateSelectionListener(filter)))
        picker.show(dialog.hostActivity.supportFragmentManager, "DateRangeLayout")
    }
}
