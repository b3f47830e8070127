/*
 * Formats epoch milliseconds as a short day-month-year label and turns date text into Date values,
 * returning null instead of throwing on blank or unparseable text.
 */
package app.media

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
fun formatShortDate(date: Long): String {
    val dated = SimpleDateFormat("dd")
    val month = SimpleDateFormat("MMM")
    val year = SimpleDateFormat("yy")
    // Gives a two-digit day, abbreviated month and two-digit year, with an apostrophe before the
    // year, in the default locale and time zone.
    return "${dated.format(date)} ${month.format(date)} '${year.format(date)}"
}

fun parseDateWithPattern(text: String?, pattern: String?): Date? {
    if (text.isNullOrBlank()) return null
    return try {
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)
        format.parse(text)
    } catch (ferror: Exception) {
        null
    }
}

fun parseIsoDate(input: String?): Date? {
    if (input.isNullOrBlank()) return null
    val unformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    return try {
        unformat.parse(input)
    } catch (error: Exception) {
        val format = when {
            // This fallback reads ISO text with milliseconds and a literal Z as UTC, while the
            // first pattern uses the default time zone.
            input.isNotBlank() -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            else -> null
        }
        try {
            format?.parse(input)
        } catch (error: ParseException) {
            error.printStackTrace()
            null
        }
    }
}
