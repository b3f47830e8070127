package com.solralor.nlearn.teacher

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

/**
 * PdfRenderer's native side (pdfium, reached through PdfProcessor) does not run under Robolectric:
 * this shadow reads the page count from the file's page objects, gives each page the sample
 * pages' size, and records which pages the app opens (PdfRenderer.openPage).
 */
@Implements(PdfProcessor::class, isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var pages = 0

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pages = Regex("""/Type\s*/Page\b""").findAll(text).count()
    }

    @Implementation fun getNumPages(): Int = pages
    @Implementation fun getPageWidth(page: Int): Int = 200
    @Implementation fun getPageHeight(page: Int): Int = 280
    @Implementation fun retainPage(page: Int) { opened += page }
    @Implementation fun releasePage(page: Int) = Unit
    @Implementation fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, hasLayout: Boolean) = Unit
    @Implementation fun ensurePdfDestroyed() = Unit

    companion object {
        /** The page indices opened since the last clear. */
        val opened: MutableList<Int> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
