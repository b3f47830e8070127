package com.solralor.imageeditor

import android.graphics.Bitmap
import app.media.SaveBitmapToFileCoroutine
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * Writes the bitmap as a JPEG to [path], creating missing folders.
 */
suspend fun Bitmap.saveBitmapToFile(path: String): File = coroutineScope {
    SaveBitmapToFileCoroutine(path, this@saveBitmapToFile, null).invoke(this)
}
