/*
 * Converts between "yyyy-MM-dd" strings and epoch milliseconds in the default locale. It also
 * opens a Material date-range picker whose selectable days are bounded by a DateRange validator,
 * and passes a confirmed range to a callback.
 */
package datepicker

import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Returns the parsed time in milliseconds; a string that cannot be parsed, or a null parse result,
 * yields the current time instead, so callers never see an error.
 */
fun String.parseDate(): Long {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdf.parse(this)?.time ?: System.currentTimeMillis()
    } catch (e: Exception) {
        System.currentTimeMillis()
    }
}

/**
 * A null receiver formats the current time; if formatting throws, the exception's text is returned
 * in place of a date.
 */
fun Long?.formatDate(): String {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdf.format(Date(this ?: System.currentTimeMillis()))
    } catch (e: Exception) {
        e.toString()
    }
}

fun showDateRangePicker(
    pickerBuilder: MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>>,
    activity: FragmentActivity,
    startDate: Long?,
    endDate: Long?,
    onRangeSelected: (Long, Long) -> Unit,
    validationEnd: Long
) {
    // A preselected range is set only when both ends are given; with either one null the picker
    // opens with no selection.
    if (startDate != null && endDate != null) {
        pickerBuilder.setSelection(androidx.core.util.Pair(startDate, endDate))
    }
    // The lower bound is 0 minus one day, i.e. -86,400,000 ms, and the upper bound validationEnd
    // is exclusive in DateRange.
    val endConstraints = CalendarConstraints.Builder().setValidator(
        DateRange(
            startMillis = 0L - TimeUnit.DAYS.toMillis(1),
            endMillis = validationEnd
        )
    ).build()
    pickerBuilder.setCalendarConstraints(endConstraints)
    val datePicker = pickerBuilder.build()
    datePicker.show(activity.supportFragmentManager, datePicker.toString())
    datePicker.addOnNegativeButtonClickListener(DatePickerPositiveListener(null, datePicker))
    datePicker.addOnCancelListener(DatePickerCancelListener(null))
    val listener = { rangeDate: androidx.core.util.Pair<Long, Long> ->
        onRangeSelected(rangeDate.first, rangeDate.second)
        Timber.e("The selected date range is ${rangeDate.first} - ${rangeDate.second}")
    }
    datePicker.addOnPositiveButtonClickListener(DateRangeSelectionForwarder(listener))
}

/**
 * Shows this date-range picker over [fragmentManager]'s activity with days up to
 * [maxDateMillis]; a confirmed range goes to [onRangeSelected].
 */
fun MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>>.showDateRangePicker(
    fragmentManager: FragmentActivity,
    maxDateMillis: Long,
    initialStartMillis: Long?,
    initialEndMillis: Long?,
    onRangeSelected: (Long?, Long?) -> Unit,
) = showDateRangePicker(this, fragmentManager, initialStartMillis, initialEndMillis, onRangeSelected, maxDateMillis)
