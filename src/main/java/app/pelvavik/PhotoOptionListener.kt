/*
 * Handles a chosen photo option by matching its label text. "Take Photo" creates a timestamped jpg
 * file under a cache subfolder, stores it as the view model's photoFile, and launches the
 * fragment's camera launcher with a FileProvider URI. "Choose Photo" installs a picker callback on
 * the fragment's stateHolder, then launches the photo picker or a storage permission request. Any
 * other label does nothing.
 */
package app.pelvavik

import android.Manifest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.picker.PhotoOption
import app.picker.PickerCallbackAdapter
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment
import java.io.File

class PhotoOptionListener(
    private val fragment: PelvaVikFragment
) : (PhotoOption) -> Unit {
    override fun invoke(option: PhotoOption) {
        when (option.label) {
            "Take Photo" -> {
                val viewModel = fragment.viewModel
                val file = File(viewModel.repository.cacheDir, "DoubtsSolutionImages")
                // mkdirs creates the subfolder if needed and does nothing when it already exists.
                file.mkdirs()
                // The file is named after the current milliseconds, so each capture gets a new
                // file. It is kept on the view model, beyond this call.
                viewModel.photoFile = File(file, "${System.currentTimeMillis()}.jpg")

                val context = viewModel.repository.getContext()
                val authority = "${context.packageName}.provider"

                // The authority must match a provider declared as the package name plus
                // ".provider". Otherwise getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    context,
                    authority,
                    viewModel.photoFile
                )
                fragment.imagePickerLauncher.launch(photoURI)
            }
            "Choose Photo" -> {
                val callback = PickerCallbackAdapter(
                    fragment.stateHolder,
                    DoubtTextListener(fragment)
                )
                // The callback is set before either launch below.
                fragment.stateHolder.callback = callback

                // When the system photo picker is unavailable, the read-storage permission is
                // requested instead.
                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                    val pickMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    fragment.stateHolder.pickMedia.launch(pickMediaRequest)
                } else {
                    fragment.stateHolder.readStoragePermissionRequestLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }
}
