/*
 * Suspend callback that adds the view model's current photo file path to its image slots.
 */
package app.pelvavik

import kotlinx.coroutines.CoroutineScope

class ImageCapturedCoroutine(val viewModel: PelvaVikViewModel): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addImagePath(viewModel.photoFile.path)
    }
}
