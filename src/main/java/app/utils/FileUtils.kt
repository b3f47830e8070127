/*
 * Provides IO helpers for networking. The download helper creates missing parent folders, then
 * streams the URL's content into the file on the IO dispatcher. On any failure it deletes the
 * partly written file and rethrows. The URL helper returns null instead of throwing for malformed
 * text.
 */
package app.utils

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun URL.downloadIntoFile(file: File) {
    try {
        withContext(Dispatchers.IO) {
            file.parentFile?.mkdirs()
            this@downloadIntoFile.openStream().use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        }
    } catch (error: Exception) {
        // Deleting before rethrowing ensures no partial file is left for callers to mistake for a
        // complete download.
        file.delete()
        throw error
    }
}

suspend fun String.toURLOrNull(): URL? {
    return withContext(Dispatchers.IO) {
        try {
            URL(this@toURLOrNull)
        } catch (error: Exception) {
            null
        }
    }
}
