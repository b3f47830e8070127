package app.dates;

import android.widget.TextView;

import java.util.Date;

import app.media.DateFormatUtilsKt;

/**
 * Shows a date in the short form used on the cards ("05 Mar '24"); a null date clears the text.
 */
public class DateAdapters {
    public static void setDate(TextView view, Date date) {
        view.setText(date != null ? DateFormatUtilsKt.formatShortDate(date.getTime()) : null);
    }
}
