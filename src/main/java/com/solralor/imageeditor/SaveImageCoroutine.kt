package com.solralor.imageeditor

import android.graphics.Bitmap
import com.solralor.imageeditor.ImageEditorActivity.Companion.saveImage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block launched on the activity's lifecycle scope to save the edited bitmap.
 */
class SaveImageCoroutine(
    private val activity: ImageEditorActivity,
    private val bitmap: Bitmap,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.saveImage(bitmap)
    }
}
