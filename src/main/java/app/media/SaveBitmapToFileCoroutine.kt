/*
 * Writes a bitmap as a full-quality JPEG to the given path, creating missing parent folders first,
 * and rewrites it at lower quality when it exceeds the size limit.
 */
package app.media

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

class SaveBitmapToFileCoroutine(
    private val path: String,
    private val bitmap: Bitmap,
    private val maxSizeBytes: Long?
) {

    suspend fun invoke(coroutineScope: CoroutineScope): File {
        val file = File(path)
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
        }
        fun save() {
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
        }
        save()
        // if the file is bigger than the limit, compress it again at a lower quality
        maxSizeBytes?.let { max ->
            if (file.length() > max) {
                // Quality is the limit divided by the current size, times 100: 500000 * 100 /
                // 1000000 gives 50. The file is written once more and not measured again.
                val compressionAmount = max * 100 / file.length()
                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, compressionAmount.toInt(), it)
                }
            }
        }
        return file
    }

}
