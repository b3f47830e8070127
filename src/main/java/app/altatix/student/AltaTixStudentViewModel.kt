/*
 * On request, downloads an exam's question PDF into the cache, counts its pages and publishes the
 * file, page count and PDF name through results. onFabClicked starts a coroutine that calls
 * getPdf. getPdf calls downloadPdfFile and then opens the file with PdfRenderer off the main
 * thread. Loading is shown first and hidden on both success and failure. Because the channel is
 * conflated, it keeps only the latest unread result.
 */
package app.altatix.student

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.utils.downloadIntoFile
import app.utils.toURLOrNull
import app.media.catchResult
import com.solralor.nlearn.teacher.models.BraviTix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AltaTixStudentViewModel(
    private val fileStore: DataManager,
    private val args : AltaTixStudentFragmentArgs
) : BaseViewModel(fileStore) {
    // Downloaded pdf, its page count and its name
    val results = Channel<Triple<File, Int, String?>?>(Channel.CONFLATED)

    /**
     * Nothing is fetched up front; work starts only from onFabClicked.
     */
    override fun load() {}

    private suspend fun getPdf(altaTix: BraviTix) {
        try {
            showLoading()
            val file = downloadPdfFile(altaTix)
            // use closes both the renderer and the descriptor, even when opening or reading the
            // PDF throws.
            val pageCount = withContext(Dispatchers.IO) {
                val fileDescriptor =
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                fileDescriptor.use {
                    PdfRenderer(fileDescriptor).use { renderer -> renderer.pageCount }
                }
            }
            hideLoading()
            // The name comes from args.altaTix, which onFabClicked also passes in as altaTix.
            results.catchResult(Triple(file, pageCount,args.altaTix.pdfName))
        } catch (e: Exception) {
            // A bad URL, a failed download or a file PdfRenderer cannot open all end here, after
            // loading is hidden.
            hideLoading()
            handleError(e)
        }
    }

    private suspend fun downloadPdfFile(altaTix: BraviTix): File {
        val url = altaTix.pdfUrl.toURLOrNull() ?: throw IllegalArgumentException("Invalid pdf url")
        // The path is built from examId. For example, examId 42 maps to
        // cacheDir/altaTix/42_question.pdf.
        val file = File(fileStore.cacheDir, "altaTix/${altaTix.examId}_question.pdf")
        // An existing cached file is reused without downloading again, so later clicks for the
        // same exam skip the network.
        if (!file.exists()) {
            url.downloadIntoFile(file)
        }
        return file
    }

    fun onFabClicked() {
        // Each click launches a new, independent load in viewModelScope.
        viewModelScope.launch {
            getPdf(args.altaTix)
        }
    }
}
