/*
 * Applies a picked date, given in epoch milliseconds, to a DateRangeFilter: the start is that
 * instant and the end is type days later. A null selection throws NullPointerException.
 */
package app.ui.filter

import app.filter.DateRangeFilter
import app.filter.Filter
import java.util.Calendar

class DateSelectionListener(private val filter: Filter) : (Long?) -> Unit {
    override fun invoke(p0: Long?) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = p0!!
        (filter as DateRangeFilter).setStartDate(calendar.time)
        calendar.add(Calendar.DATE, (filter as DateRangeFilter).type)
        (filter as DateRangeFilter).setEndDate(calendar.time)
    }
}
