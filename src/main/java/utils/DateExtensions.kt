package utils

import app.media.parseIsoDate
import java.util.Date

/**
 * Parses this text as an ISO date; null when it is blank or cannot be parsed.
 */
fun String.asIsoDate(): Date? = parseIsoDate(this)
