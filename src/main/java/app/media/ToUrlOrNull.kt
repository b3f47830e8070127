/*
 * Parses a string into a URL, giving null when parsing throws.
 */
package app.media

import java.net.URL

fun String.toURLOrNull(): URL? {
    return try {
        URL(this)
    } catch (e: Exception) {
        null
    }
}
