/*
 * Maps canvas callbacks onto activity UI state. Paint-mode changes toggle the undo control,
 * can-undo changes toggle the redo control, and refresh or state reset return the activity to its
 * default editor mode. All other callbacks do nothing.
 */
package app.ui.listeners

import android.view.MotionEvent
import com.solralor.imageeditor.ImageEditorActivity
import gesture.CanvasActionListener

/**
 * Handles callbacks from the editor canvas to the parent activity to trigger UI updates.
 */
class EditorCallbacks(private val activity: ImageEditorActivity) : CanvasActionListener {

    override fun onTouchEvent(event: MotionEvent) {
    }

    override fun onPaintModeChanged(canUndo: Boolean) {
        activity.setUndoEnabled(canUndo)
    }

    override fun onClear() {
    }

    override fun refreshUi() {
        activity.resetEditorMode()
    }

    override fun onStart() {
    }

    override fun onStateReset() {
        activity.resetEditorMode()
    }

    override fun onStop() {
    }

    override fun onCanUndoChanged(canUndo: Boolean) {
        activity.setRedoEnabled(canUndo)
    }
}
