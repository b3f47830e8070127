package app.media

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
* Returns the page image paths for the PDF, rendering the pages into [media]
* only when that folder does not exist yet.
* */
suspend fun loadImageList(
    reader: File,
    media: File,
    application: Context
): List<String> {
    // Existence of the folder alone decides; an empty folder yields an empty list.
    if (media.exists()) {
        /**
        * Pages were rendered before: list the saved images
        * */
        val images = mutableListOf<String>()
        var size = 1
        val iterator = media.walk(FileWalkDirection.TOP_DOWN)
        for (item in iterator) {
            // Only the count of matching files is used: paths are rebuilt as 1.jpg to n.jpg, so
            // three JPEGs give 1.jpg, 2.jpg and 3.jpg, whatever the walk order.
            if (item.absolutePath.endsWith("jpg")) {
                images.add(
                    "${media.absolutePath}/${size++}.jpg"
                )
            }
        }
        return images
    }
    else {
        /**
         * No saved pages yet: render them from the PDF
         * */
        val reader = application.contentResolver.openFileDescriptor(Uri.fromFile(reader), "r")!!
        // Rendering runs on Default; each save switches to IO inside.
        return withContext(Dispatchers.Default) {
            renderPdfPages(
                reader, media.path, 40000L
            )
        }
    }
}
