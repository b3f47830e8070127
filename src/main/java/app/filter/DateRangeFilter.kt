/*
 * Models a date range whose start and end are set separately. Each setter stores its date,
 * publishes the date as text for data binding and recomputes validRange, which also serves as the
 * filter's active state.
 */
package app.filter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date range filter with a start and an end date
 */
class DateRangeFilter(
    displayName: String,
    val type: Int
) : Filter(displayName) {
    var startDate: Date? = null
        private set
    var endDate: Date? = null
        private set

    val startText = ObservableField<String?>()

    val endText = ObservableField<String?>()

    val validRange = ObservableBoolean(false)

    override fun copy(): Filter {
        val copy = DateRangeFilter(displayName, type)
        // Going through the setters rebuilds the copy's text fields and validRange instead of
        // copying them.
        copy.setStartDate(startDate)
        copy.setEndDate(endDate)
        return copy
    }

    override fun isEquivalent(other: Filter): Boolean {
        // Both ends must be non-null and equal, so two filters with no dates set are not
        // equivalent.
        return other is DateRangeFilter && 
            (startDate != null && startDate == other.startDate) && 
            (endDate != null && endDate == other.endDate)
    }

    override fun getActiveState(): ObservableBoolean = validRange

    override fun reset() {
        setStartDate(null)
        setEndDate(null)
    }

    fun setStartDate(date: Date?) {
        startDate = date
        this@DateRangeFilter.startText.set(if (date != null) {
            try {
                // The text is the day, month and four-digit year separated by dashes, in the
                // English locale.
                SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                    .format(date)
            } catch (e: Exception) {
                null
            }
        } else null)
        // This is true only once both ends are set. Clearing either end, as reset does, makes it
        // false.
        this@DateRangeFilter.validRange.set(startDate != null && endDate != null)
    }

    fun setEndDate(date: Date?) {
        endDate = date
        this@DateRangeFilter.endText.set(if (date != null) {
            try {
                SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                    .format(date)
            } catch (e: Exception) {
                null
            }
        } else null)
        this@DateRangeFilter.validRange.set(startDate != null && endDate != null)
    }
}
