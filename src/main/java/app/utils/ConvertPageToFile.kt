package app.utils

import android.content.Context
import com.solralor.nlearn.teacher.models.Page
import java.io.File
import java.net.URL

/** Downloads the page's image (its correction, else the student's page) into the cache. */
suspend fun convertPageToFile(context: Context, page: Page): File {
    val file = File(File(context.cacheDir, "Assignments"), "${page.pageNumber}.jpg")
    URL(page.correctionUrl?.takeIf { it.isNotBlank() } ?: page.solutionUrl).downloadIntoFile(file)
    return file
}
