package picker

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.media.PickImageContract

/**
 * The gallery pickers of a screen, registered when the screen is created: the system photo picker,
 * and where that is missing, the storage permission followed by the gallery. The picked image
 * goes to [callback].
 */
class PickerStateHolder(val fragment: Fragment) {
    var callback: ((Uri?) -> Unit)? = null

    val pickMedia = fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        callback?.invoke(it)
    }

    private val pickImage = fragment.registerForActivityResult(PickImageContract()) {
        callback?.invoke(it)
    }

    val readStoragePermissionRequestLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) pickImage.launch("image/*")
        }
}
