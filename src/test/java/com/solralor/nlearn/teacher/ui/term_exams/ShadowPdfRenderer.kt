package com.solralor.nlearn.teacher.ui.term_exams

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * PdfRenderer under Robolectric: its native side (pdfium) is not there, so the page count is read
 * from the document itself (its /Type /Page objects). Rendering is not offered.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pages = Regex("""/Type\s*/Page\b(?!s)""").findAll(text).count()
    }

    @Implementation
    protected fun getPageCount(): Int = pages

    @Implementation
    protected fun close() = Unit
}
