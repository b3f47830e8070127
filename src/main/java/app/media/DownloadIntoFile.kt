/*
 * Copies the bytes at a URL into a local file, creating parent folders first. If anything throws,
 * the partial file is deleted and the exception rethrown.
 */
package app.media

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

fun downloadIntoFile(file: File, url: URL) {
    try {
        file.parentFile?.mkdirs()

        val urlCon = url.openConnection()
        val contentLength = urlCon.contentLength

        val inb = DataInputStream(urlCon.getInputStream())
        val out = DataOutputStream(FileOutputStream(file))
        val copied = try {
            inb.use { input -> out.use { output -> input.copyTo(output).also { output.flush() } } }
        } finally {
            inb.close()
            out.close()
        }
        // A reported length of -1 means unknown, so only a known length is checked: 100 reported
        // but 80 copied throws.
        if (contentLength >= 0 && copied < contentLength.toLong()) {
            throw EOFException()
        }
    } catch (exception: Exception) {
        file.delete()
        throw exception
    }
}
