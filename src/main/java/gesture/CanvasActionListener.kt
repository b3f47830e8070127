package gesture

import android.view.MotionEvent

/**
 * What the canvas tells its host: touches, undo/redo availability and sticker editing steps.
 * onCanUndoChanged reports whether something can be undone, onPaintModeChanged whether something
 * can be redone.
 */
interface CanvasActionListener {
    fun onTouchEvent(event: MotionEvent)
    fun onPaintModeChanged(canRedo: Boolean)
    fun onClear()
    fun refreshUi()
    fun onStart()
    fun onStateReset()
    fun onStop()
    fun onCanUndoChanged(canUndo: Boolean)

    fun setUndoEnabled(enabled: Boolean) {
        onCanUndoChanged(enabled)
    }

    fun setRedoEnabled(enabled: Boolean) {
        onPaintModeChanged(enabled)
    }

    fun onTextAdded() {}
}
