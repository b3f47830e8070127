/*
 * Opens a file read-only and returns its PDF page count, with use blocks closing both the renderer
 * and the descriptor afterwards.
 */
package app.assignment.studentslist

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

fun AssignmentStudentsListViewModel.PdfPageCountCoroutine(tempFile: File):Int {
    val fileDescriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
    fileDescriptor.use {
        PdfRenderer(fileDescriptor).use { pdfRenderer -> return pdfRenderer.pageCount }
    }
}
