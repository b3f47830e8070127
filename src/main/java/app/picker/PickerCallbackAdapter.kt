package app.picker

import android.net.Uri
import app.media.getFilePath
import picker.PickerStateHolder

/** Turns a picked image into its file path for [onPath]; nothing picked gives null. */
class PickerCallbackAdapter(
    private val stateHolder: PickerStateHolder,
    private val onPath: (String?) -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        onPath(uri?.let { stateHolder.fragment.requireContext().contentResolver.getFilePath(it) })
    }
}
