package com.solralor.imageeditor

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solralor.nlearn.teacher.R
import f9.ImageEditorBindingBase
import extensions.hideSoftKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.listeners.DismissDialogListener
import app.ui.listeners.EditorButtonClickListener
import app.ui.listeners.EditorCallbacks
import app.ui.listeners.EditorTextToolListener
import app.ui.listeners.EditorToolClickListener
import app.ui.listeners.PaintColorListener
import app.ui.listeners.SaveBitmapClickListener
import app.ui.listeners.StrokeWidthListener
import app.ui.listeners.ToolbarClickHandler
import java.io.File
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

/**
 * ImageEditorActivity: Handles image editing operations such as drawing, adding text, and saving.
 *
 * To start the `ImageEditorActivity` from another activity, use `EditImageContract`
 * along with the `ActivityResultLauncher`. Here's an example:
 * ```
 * private val editImageLauncher = registerForActivityResult(EditImageContract()) { filePath ->
 *     filePath?.let { // do it with filePath
 *     }
 * }
 * editImageLauncher.launch(Pair(inputFilePath, outputFilePath))
 * ```
 * - `EditImageContract` is an `ActivityResultContract` that simplifies launching and
 *   receiving results from the `ImageEditorActivity`.
 * - Pass the file paths for the image to edit and the desired output location as arguments
 *   when launching the contract.
 *
 * #### Example Input and Output
 * - **Input Parameters**:
 *     Pass the input image file path and the desired output file path as a `Pair<String, String>`.
 * - **Output**:
 *     The result will be the file path of the edited image, returned as a `String`.
 */
class ImageEditorActivity : AppCompatActivity() {

    // Binding for the layout
    lateinit var binding: ImageEditorBindingBase

    // Value backed by a not-null delegate
    var resultHolder: Any by Delegates.notNull()

    // Original image file path
    private val originalImagePath: String? by lazy {
        intent.getStringExtra("ORIGINAL_FILE_PATH")
    }

    // Input path for the image to be edited
    private val inputFilePath: String? by lazy {
        intent.getStringExtra("INPUT_FILE_PATH")
    }

    // Output path where the edited image will be saved; falls back to a timestamped file in the cache dir
    private val outputFilePath by lazy {
        // Lazy fixes the fallback name on first access, so the save and the returned result both
        // use the same timestamped file.
        intent.getStringExtra("OUTPUT_FILE_PATH") ?: File(cacheDir, "ImageEditor/${System.currentTimeMillis()}.jpg").path
    }

    /**
     * Lifecycle method called when the activity is created.
     * It initializes the UI, sets up listeners, and configures the canvas editor.
     *
     * @param savedInstanceState Contains the saved instance state for restoring the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting up binding for the layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_editor)

        // Setting maximum zoom level and loading image into the canvas
        binding.imageView.maxZoom = 4.0f
        // When INPUT_FILE_PATH is absent, this falls back to ORIGINAL_FILE_PATH, and that may also
        // be null; the trailing lambda shows a toast when the image cannot be loaded.
        binding.canvasEditorView.loadImage( // Load the image into the canvas editor
            inputFilePath ?: getOriginalFilePath() // Provide the original file path if input is null
        ) {
            Toast.makeText(this, "Provided Image is not valid", Toast.LENGTH_LONG).show()
        }
        // The canvas has no edit history yet, so both history controls start dimmed.
        setRedoEnabled(false)
        setUndoEnabled(false)
        // The stroke width is taken from the slider's current progress, so the canvas and the
        // slider agree before the user moves it.
        binding.canvasEditorView.strokeWidth = binding.thicknessSeekBar.getStrokeWidthFromProgress()
        binding.canvasEditorView.paintColor = ContextCompat.getColor(this, R.color.colorBlack)
        binding.run {
            backButton.setOnClickListener(EditorToolClickListener(this@ImageEditorActivity, 0))
            textToolButton.setOnClickListener(ToolbarClickHandler(this@ImageEditorActivity, 1))
            brushButton.setOnClickListener(EditorToolClickListener(this@ImageEditorActivity, 2))
            applyTextImageView.setOnClickListener(EditorTextToolListener(this@ImageEditorActivity, 2))
            thicknessSeekBar.setOnSeekBarChangeListener(StrokeWidthListener(this@ImageEditorActivity))
            buttonSave.setOnClickListener(EditorButtonClickListener(this@ImageEditorActivity, 2))
            undoButton.setOnClickListener(ToolbarClickHandler(this@ImageEditorActivity, 2))
            redoButton.setOnClickListener(EditorToolClickListener(this@ImageEditorActivity, 3))
            buttonReset.setOnClickListener(EditorTextToolListener(this@ImageEditorActivity, 3))
            buttonClose.setOnClickListener(EditorButtonClickListener(this@ImageEditorActivity, 3))
            buttonPreviewSave.setOnClickListener(ToolbarClickHandler(this@ImageEditorActivity, 3))
            redoLabel.setOnClickListener(EditorTextToolListener(this@ImageEditorActivity, 0))
            undoLabel.setOnClickListener(EditorButtonClickListener(this@ImageEditorActivity, 0))
            saveTextView.setOnClickListener(ToolbarClickHandler(this@ImageEditorActivity, 0))
            resetTextView.setOnClickListener(EditorToolClickListener(this@ImageEditorActivity, 1))
            brushLabel.setOnClickListener(EditorTextToolListener(this@ImageEditorActivity, 1))
            textToolLabel.setOnClickListener(EditorButtonClickListener(this@ImageEditorActivity, 1))
            canvasEditorView.actionListener = EditorCallbacks(this@ImageEditorActivity)
            viewColorPickerVertical.invalidate()
            viewColorPickerVertical.setOnColorChangeListener(PaintColorListener(this@ImageEditorActivity))
            // This simulates a tap so the brush icon's click listener runs at startup, the same
            // way it would for a user tap.
            brushButton.performClick()
        }



    }

    /**
     * Retrieves the original file path for the image.
     */
    fun getOriginalFilePath(): String? = originalImagePath

    /**
     * Despite its name, this takes a resolved color int, not a resource id, because it goes
     * straight to setTextColor and setColorFilter. SRC_IN keeps each icon's shape and replaces its
     * color.
     */
    fun applyTintColor(colorRes: Int) {
        binding.editText.setTextColor(colorRes)
        binding.brushButton.setColorFilter(colorRes, PorterDuff.Mode.SRC_IN)
        binding.brushLabel.setTextColor(colorRes)
        binding.textToolButton.setColorFilter(colorRes, PorterDuff.Mode.SRC_IN)
        binding.textToolLabel.setTextColor(colorRes)
    }

    /**
     * Hides the keyboard when necessary.
     */
    fun hideKeyboard() {
        binding.editText.hideSoftKeyboard()
    }

    /**
     * Resets the editor mode to default.
     */
    fun resetEditorMode() {
        binding.setTool(CanvasEditorView.CanvasMode.DEFAULT)
        binding.canvasEditorView.mode = CanvasEditorView.CanvasMode.DEFAULT
        hideKeyboard()
    }

    fun showSaveImageDialog() {
        AlertDialog.Builder(this).apply {
            setTitle("Save Image")
            setMessage("Are you sure?")
            setPositiveButton("Yes", SaveBitmapClickListener(this@ImageEditorActivity))
            setNegativeButton("No", DismissDialogListener.INSTANCE)
            setCancelable(true)
        }.show()
    }

    /**
     * Configures the state of the `redoButton` and its label.
     *
     * @param enabled True if the button should be enabled, false otherwise.
     */
    fun setUndoEnabled(enabled: Boolean) {
        if (enabled) {
            // imageAlpha runs from 0 to 255, so 50 dims the icon to about 20% opacity; the label
            // is dimmed to 50%.
            binding.redoButton.imageAlpha = 255
            binding.redoLabel.alpha = 1f

        } else {
            binding.redoButton.imageAlpha = 50
            binding.redoLabel.alpha = 0.5f

        }

    }

    /**
     * Configures the state of the `undoButton` and its label.
     *
     * @param enabled True if the button should be enabled, false otherwise.
     */
    fun setRedoEnabled(enabled: Boolean) {
        if (enabled) {
            binding.undoButton.imageAlpha = 255
            binding.undoLabel.alpha = 1f
        } else {
            binding.undoButton.imageAlpha = 50
            binding.undoLabel.alpha = 0.5f
        }
    }

    /**
     * Handles the back button press and implements appropriate actions
     * based on the current state of the editor or preview mode.
     */
    override fun onBackPressed() {
        // Order matters here: the editor is checked first, then the preview, and only when neither
        // is visible does the activity finish.
        when {
            binding.editorView.visibility == View.VISIBLE -> {
                // Back asks for confirmation only in DEFAULT mode; in any other tool mode it just
                // leaves that tool.
                if (binding.tool == CanvasEditorView.CanvasMode.DEFAULT) {
                    MaterialAlertDialogBuilder(this, 0).apply {
                        setTitle(resources.getString(R.string.save_image_text))
                        setMessage(resources.getString(R.string.confirm_message))
                        // The dialog is not cancelable, so it can only be closed through one of
                        // its two buttons.
                        setCancelable(false)
                        setPositiveButton(resources.getString(R.string.save_image_text)) { dialog, _ -> dialog.dismiss(); binding.buttonPreviewSave.performClick() }
                        setNegativeButton(resources.getString(R.string.cancel_text)) { _, _ -> finish() }
                    }.show()
                } else {
                    resetEditorMode()
                }
            }

            binding.previewImageLayout.visibility == View.VISIBLE -> {
                // This reuses the close button's listener, so back in preview acts exactly like
                // tapping close.
                binding.buttonClose.performClick()
            }

            else -> {
                // No result is set here, so the caller gets RESULT_CANCELED.
                finish()
            }
        }
    }


    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ImageEditorActivity::resultHolder)

        /**
         * This is a suspend extension on the activity. The dialog, toast and finish touch the UI,
         * so it must be called on the main thread, and only the file write moves to IO.
         */
        suspend fun ImageEditorActivity.saveImage(bitmap: Bitmap) {
            val progressDialog = ProgressDialog(this)
            progressDialog.setTitle("Image")
            progressDialog.setMessage("Saving Image")
            try {
                progressDialog.show()
                withContext(Dispatchers.IO) {
                    bitmap.saveBitmapToFile(outputFilePath)
                }
                progressDialog.dismiss()
                val data = Intent()
                // Both paths are returned, but EditImageContract reads only OUTPUT_FILE_PATH.
                data.putExtra("INPUT_FILE_PATH", inputFilePath)
                data.putExtra("OUTPUT_FILE_PATH", outputFilePath)
                setResult(Activity.RESULT_OK, data)
                // The activity finishes only after a successful write. On an exception it stays
                // open, shows the message, and the finally block still closes the dialog.
                finish()
            } catch (ec: Exception) {
                Toast.makeText(this, ec.message, Toast.LENGTH_SHORT).show()
            } finally {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Contract for launching the ImageEditorActivity and returning the edited image file path.
     */
    class EditImageContract : ActivityResultContract<Pair<String, String>, String?>() {
        override fun createIntent(context: Context, input: Pair<String, String>): Intent {
            return Intent(context, ImageEditorActivity::class.java).apply {
                // These extra keys must match the ones read by inputFilePath and outputFilePath.
                putExtra("INPUT_FILE_PATH", input.first)
                putExtra("OUTPUT_FILE_PATH", input.second)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            // This returns null when no intent comes back, such as after finish without setResult.
            return intent?.getStringExtra("OUTPUT_FILE_PATH")
        }
    }

}
