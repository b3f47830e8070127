/*
 * Each instance is bound to one action code and dispatches clicks on it. Save delegates to the
 * save button, text toggles text-editing mode with the soft keyboard, undo calls the canvas, and
 * any other code opens the save dialog.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solralor.imageeditor.CanvasEditorView
import com.solralor.imageeditor.ImageEditorActivity

/**
 * Handles toolbar button clicks for the image editor (save, text mode, undo, save dialog).
 */
class ToolbarClickHandler(private val activity: ImageEditorActivity,
                          private val action : Int) : View.OnClickListener {

    /**
     * These are the action codes passed to the constructor; a value outside them, such as 3, falls
     * to the save-dialog branch.
     */
    companion object {
        const val ACTION_SAVE = 0
        const val ACTION_TEXT = 1
        const val ACTION_UNDO = 2
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_SAVE -> activity.binding.buttonSave.performClick()
            ACTION_TEXT -> {
                // Both text modes count as active, so a click in either returns to default mode
                // instead of re-entering editing.
                if (activity.binding.tool != CanvasEditorView.CanvasMode.TEXT &&
                    activity.binding.tool != CanvasEditorView.CanvasMode.EDIT_TEXT
                ) {
                    activity.binding.setTool(CanvasEditorView.CanvasMode.EDIT_TEXT)
                    // The binding's tool and the canvas mode are set together so the toolbar state
                    // and the canvas behaviour match.
                    activity.binding.canvasEditorView.mode = CanvasEditorView.CanvasMode.EDIT_TEXT
                    val editText = activity.binding.editText
                    editText.requestFocus()
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    activity.binding.editText.setText("")
                } else {
                    activity.binding.setTool(CanvasEditorView.CanvasMode.DEFAULT)
                    activity.binding.canvasEditorView.mode = CanvasEditorView.CanvasMode.DEFAULT
                    activity.hideKeyboard()
                }
            }
            ACTION_UNDO -> activity.binding.canvasEditorView.undo()
            else -> activity.showSaveImageDialog()
        }
    }
}
