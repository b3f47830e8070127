/*
 * Serves tiles of one PDF page to the image viewer's region decoder. init opens the file, the
 * renderer and the page once and keeps them in the three fields. decodeRegion draws each requested
 * rectangle from that open page, and recycle closes everything. init must therefore run before the
 * other two calls. The size it reports uses the same rounding as the whole-page decoder, so tiles
 * line up with that image.
 */
package app.pdf2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder
import java.io.File
import java.io.IOException

class PdfRegionDecoder(val pageIndex: Int, val file: File, val scale: Float) : ImageRegionDecoder {
    private var renderer:PdfRenderer? = null
    private var page:PdfRenderer.Page? = null
    private var descriptor:ParcelFileDescriptor? = null

    /**
     * rect is in full scaled-image pixels and i is the subsample factor, so the tile is 1/i of the
     * rect's size. Page points are scaled by scale/i and then shifted so the rect's corner lands
     * at the origin: with scale 2, i 2 and rect.left 1000, page x 600 maps to 600 − 500 = 100.
     */
    override fun decodeRegion(rect: Rect, i: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(rect.width()/i, rect.height()/i, Bitmap.Config.ARGB_8888)

        val matrix = Matrix()
        matrix.setScale(scale/i,scale/i)
        matrix.postTranslate(-rect.left/i.toFloat(), -rect.top/i.toFloat())
        page!!.render(bitmap,null,matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        return bitmap
    }

    /**
     * Opens and keeps the descriptor, the renderer and the page. It returns the page size times
     * scale, rounded, as the full image size.
     */
    override fun init(context: Context, uri: Uri): Point {
     val openedDescriptor = ParcelFileDescriptor.open(file,ParcelFileDescriptor.MODE_READ_ONLY)
     descriptor = openedDescriptor
     try {
      val openedRenderer = PdfRenderer(openedDescriptor)
      renderer = openedRenderer
      val openedPage = openedRenderer.openPage(pageIndex)
      page = openedPage
      return Point((openedPage.width*scale + .5f).toInt(), (openedPage.height*scale + .5f).toInt())
     } catch (e: Throwable) {
      // A failed init is never recycled, so what it opened is closed here.
      renderer?.close()
      openedDescriptor.close()
      throw e
     }
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Closes the page before its renderer, and the renderer before the descriptor it reads. An
     * IOException from the last step is only printed.
     */
    override fun recycle() {
        page!!.close()
        renderer!!.close()
        try {
            descriptor!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
