/*
 * Rasterizes the PDF pages one at a time on the calling coroutine and hands each bitmap to its own
 * async child, which writes the JPEG on the IO dispatcher and then frees the bitmap; awaiting all
 * children returns the paths in page order.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
* Renders every page of the PDF at twice its size onto a white bitmap and
* returns the image paths `<media>/<page number>.jpg`, in page order.
* The descriptor and renderer are closed before the pages are awaited.
* */
suspend fun CoroutineScope.renderPdfPages(
    reader: ParcelFileDescriptor,
    media: String,
    bound: Long?
): List<String> {
    val paint = android.graphics.Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    val pending = mutableListOf<Deferred<String>>()
    reader.use { file ->
        PdfRenderer(file).use { renderer ->
            val size = renderer.pageCount
            for (index in 0 until size) {
                renderer.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(
                        (page.width * 2f + 0.5).toInt(),
                        (page.height * 2f + 0.5f).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                    // The bitmap is filled first so that areas the page does not paint end up
                    // white rather than transparent.
                    Canvas(bitmap).drawPaint(paint)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pending.add(async {
                    val reference = "$media/${index+1}.jpg"
                         withContext(Dispatchers.IO) {
                            SaveBitmapToFileCoroutine(reference, bitmap, bound)
                        }
                        // The bitmap is recycled only after the save returns, so it is not freed
                        // while it is still being written.
                        bitmap.recycle()
                        reference
                    })
                }
            }
        }
    }
    return pending.awaitAll()
}
