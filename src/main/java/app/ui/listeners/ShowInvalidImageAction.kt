package app.ui.listeners

import android.widget.Toast
import com.solralor.imageeditor.ImageEditorActivity

/**
 * Lambda equivalent to Kotlin function type `() -> Unit`.
 */
class ShowInvalidImageAction(private val activity: ImageEditorActivity) : () -> Unit {
    override fun invoke() {
        // Toast must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(activity, "Provided Image is not valid", Toast.LENGTH_LONG).show()
    }
}
