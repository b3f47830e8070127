/*
 * Relays canvas touch events to the canvas's action listener. It also records each finished draw
 * object, clears redo history and signals that undo is available.
 */
package app.ui.listeners

import android.view.MotionEvent
import com.solralor.imageeditor.CanvasEditorView
import drawing.DrawObject
import gesture.TouchListener

/**
 * Forwards raw touch and draw-object callbacks from the canvas to its action listener.
 */
class CanvasTouchForwarder(
    private val canvasView: CanvasEditorView
) : TouchListener {

    override fun onTouch(e: MotionEvent) {
        canvasView.actionListener?.onTouchEvent(e)
    }

    override fun setMoveListener(draw: DrawObject) {
        canvasView.drawObjects.add(draw)
        // A new object makes any redone history stale, so the redo entries are dropped.
        canvasView.redoStack.clear()
        canvasView.actionListener?.onCanUndoChanged(true)
        canvasView.actionListener?.onPaintModeChanged(false)
    }

    override fun onCancel() {}
}
