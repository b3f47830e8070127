package app.utils

import android.content.Context
import com.solralor.nlearn.teacher.models.Page
import java.io.File

/**
 * A local copy of [page]'s image for the image editor: a page already on the device is used as
 * is, any other is downloaded from its solution URL into the cache.
 */
suspend fun writePageToFile(context: Context, page: Page): File {
    val local = File(page.solutionUrl)
    if (local.isFile) return local
    val dir = File(context.cacheDir, "term_exam/pages")
    dir.mkdirs()
    val file = File(dir, "${page.pageNumber}_" + page.solutionUrl.substringAfterLast('/'))
    val url = page.solutionUrl.toURLOrNull() ?: throw IllegalArgumentException("Invalid page url")
    url.downloadIntoFile(file)
    return file
}
