/*
 * Wraps an ACTION_PICK intent on the external image collection in a chooser, and maps the returned
 * intent to the picked content URI.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
* Lets the user pick a single image of the given MIME type.
* */
class PickImageContract : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(
            Intent.ACTION_PICK
        ).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false).run {
                Intent.createChooser(this, "Pick Image")
            }
    }

    /**
     * Returning null means there is no immediate result, so every launch opens the picker.
     */
    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, data: Intent?): Uri? = when {
        data != null && resultCode == Activity.RESULT_OK -> data.data
        else -> null
    }
}
