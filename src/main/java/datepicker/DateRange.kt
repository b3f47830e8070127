/*
 * A calendar constraint that accepts a day only when its shifted time falls in a half-open
 * millisecond range, and that can be written to and rebuilt from a Parcel.
 */
package datepicker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.concurrent.TimeUnit

class DateRange(val startMillis: Long, val endMillis: Long) :
    CalendarConstraints.DateValidator,
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(startMillis)
            writeLong(endMillis)
        }
    }

    override fun isValid(date: Long): Boolean {
        // The date is shifted back by 330 minutes before the range check
        val timeZoneMillis = (date - TimeUnit.MINUTES.toMillis(330))
        // until makes endMillis exclusive: with startMillis 0 and endMillis 1000, a shifted time
        // of 999 passes and 1000 fails.
        return timeZoneMillis in startMillis until endMillis
    }

    class DateRangeCreator : Parcelable.Creator<DateRange> {
        override fun createFromParcel(parcel: Parcel): DateRange {
            // Reads the two longs in the order writeToParcel wrote them, start first.
            return DateRange(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<out DateRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DateRangeCreator()
    }
}
