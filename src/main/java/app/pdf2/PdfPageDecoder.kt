/*
 * Renders one whole page of a PDF file into a single bitmap for the image viewer's full-image
 * decoder, scaling the page size by a fixed factor. Each decode call opens the file, renderer and
 * page again and closes all three before it returns, so no state is kept between calls.
 */
package app.pdf2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import java.io.File

class PdfPageDecoder(
    private val pageIndex: Int,
    private val file: File,
    private val scale: Float,
) : ImageDecoder {

    override fun decode(context: Context, uri: Uri): Bitmap {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        descriptor.use {
            PdfRenderer(descriptor).use { renderer ->
                renderer.openPage(pageIndex).use { page ->
                    val bitmap = Bitmap.createBitmap((page.width * scale + 0.5).toInt(), (page.height * scale + 0.5f).toInt(), Bitmap.Config.ARGB_8888)

                    // With no clip and no transform, the page is stretched over the whole bitmap,
                    // whose size is the page size times scale, rounded to nearest: 595 wide at 1.5
                    // gives 892.5 + 0.5, which becomes 893.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    // Returning from inside the use blocks still closes the page, then the
                    // renderer, then the descriptor.
                    return bitmap
                }
            }
        }
    }
}
