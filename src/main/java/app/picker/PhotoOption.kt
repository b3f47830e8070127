package app.picker

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** One way of adding a photo, named by [label]. */
data class PhotoOption(val label: String) {
    companion object {
        val options = listOf(PhotoOption("Take Photo"), PhotoOption("Choose Photo"))

        /** Lets the user choose how to add a photo, and hands the choice to [onChosen]. */
        fun choose(context: Context, onChosen: (PhotoOption) -> Unit) {
            AlertDialog.Builder(context)
                .setTitle("Add Image")
                .setItems(options.map { it.label }.toTypedArray()) { _, which -> onChosen(options[which]) }
                .show()
        }
    }
}
