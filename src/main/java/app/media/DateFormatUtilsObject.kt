package app.media

import java.util.Date

/** The date helpers of DateFormatUtils.kt, for the callers that reach them through an object. */
object DateFormatUtils {
    fun formatShortDate(date: Long): String = app.media.formatShortDate(date)

    fun parseDateWithPattern(text: String?, pattern: String?): Date? = app.media.parseDateWithPattern(text, pattern)
}
