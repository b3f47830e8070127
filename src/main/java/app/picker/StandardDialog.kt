/*
 * Shows a custom-layout dialog configured through a DialogParams holder. The caller fills
 * DialogParams (title and message are lateinit and must be set first) and passes it to the
 * constructor. onCreate binds the text into the inflated layout and makes each button visible and
 * wires it only when that button's text is non-null. onStart then sizes the window to 75% of the
 * display width and centers it.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.solralor.nlearn.teacher.R
import app.binding.StandardDialogBinding

class StandardDialog(val params: DialogParams) : Dialog(params.context) {
    /**
     * The binding is inflated once, at construction, with no parent. onCreate later installs its
     * root as the content view.
     */
    private val binding: StandardDialogBinding =
        DataBindingUtil.inflate<StandardDialogBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_standard,
            null,
            false,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Reading an unset lateinit title or message here throws
        // UninitializedPropertyAccessException.
        binding.title = params.title
        binding.message = params.message

        params.positiveText?.let {
            binding.positiveButton.text = it
            // The listener receives this dialog. Nothing here dismisses it, so the listener must
            // call dismiss itself if the dialog should close.
            binding.positiveButton.setOnClickListener { params.positiveListener?.invoke(this) }
            binding.positiveButton.visibility = View.VISIBLE
        }

        params.negativeText?.let {
            binding.negativeButton.text = it
            binding.negativeButton.setOnClickListener { params.negativeListener?.invoke(this) }
            binding.negativeButton.visibility = View.VISIBLE
        }
        // The no-title feature is requested before setContentView on the last line, where window
        // features can still be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // When cancelable is false, back presses and outside touches leave the dialog open.
        setCancelable(params.cancelable)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    class DialogParams(val context: Context) {
        lateinit var title: String
        lateinit var message: String
        var positiveText: String? = null
        var positiveListener: ((dialog: Dialog) -> Unit)? = null
        var negativeText: String? = null
        var negativeListener: ((dialog: Dialog) -> Unit)? = null
        var cancelable = true
    }

    override fun onStart() {
        super.onStart()
        // Get the screen width
        val window = window!!
        val size = Point()
        // The display size is read into size. For a display 1080 px wide, the width below is (1080
        // * 0.75).toInt() = 810.
        window.windowManager.defaultDisplay.getSize(size)
        // Set the alert dialog window width and height
        // Set alert dialog width equal to 75% of the screen width
        val width = (size.x * 0.75).toInt()
        // Let the alert dialog height wrap its content
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The layout is set in onStart, after the window is attached, so the fixed width and
        // wrapped height apply.
        window.setLayout(width, height)

        // Set alert dialog gravity
        window.setGravity(Gravity.CENTER)
    }

    companion object {
        const val NONE = 0
    }
}
