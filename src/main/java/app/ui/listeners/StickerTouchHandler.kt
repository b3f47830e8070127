/*
 * Handles gestures for stickers on the canvas. A scroll hit-tests the stored draw objects from
 * last to first and lifts the topmost sticker under the point into the text layer for editing.
 * Adding a draw object places its sticker on the paint view and records it. Both paths clear redo
 * history and report undo through the action listener.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import app.annotation.AnnotationTool
import com.solralor.imageeditor.CanvasEditorView
import drawing.DrawObject
import gesture.GestureHandler

/**
 * Routes touch events and object manipulation for [AnnotationTool.STICKER] draw objects
 * inside the canvas.
 */
class StickerTouchHandler(private val canvasView: CanvasEditorView) : GestureHandler {

    override fun onMotion(e: MotionEvent) {
        canvasView.actionListener?.onTouchEvent(e)
    }

    override fun onDown() {
        canvasView.actionListener?.onStart()
    }

    override fun onScroll(x: Float, y: Float) {
        // Topmost sticker under the point, or -1
        var index = -1
        // Iterating in reverse picks the last-added, visually topmost sticker when several
        // overlap; for example, if stickers at indices 1 and 3 both contain the point, the loop
        // returns 3.
        for (i in canvasView.drawObjects.indices.reversed()) {
            val drawObj = canvasView.drawObjects[i]
            if (drawObj.drawType == AnnotationTool.STICKER && drawObj.sticker!!.containsPoint(floatArrayOf(x, y))) {
                index = i
                break
            }
        }

        if (index > -1) {
            val sticker = canvasView.drawObjects[index].sticker!!
            canvasView.textLayerView.visibility = View.VISIBLE
            canvasView.textLayerView.setCurrentSticker(sticker)

            // The sticker leaves the list while it is edited in the text layer, so the remaining
            // objects are redrawn without it.
            canvasView.drawObjects.removeAt(index)
            canvasView.mPaintView.setActive(true)
            for (drawObj in canvasView.drawObjects) {
                canvasView.redrawObject(drawObj)
            }
            canvasView.redoStack.clear()
            canvasView.actionListener?.onCanUndoChanged(true)
            // The redo stack was just cleared, so this always passes false.
            canvasView.actionListener?.onPaintModeChanged(canvasView.redoStack.isEmpty().not())
            canvasView.actionListener?.onClear()
        }
    }

    override fun setMoveListener(d: DrawObject) {
        canvasView.mPaintView.addSticker(d.sticker!!, true)
        canvasView.drawObjects.add(d)
        canvasView.redoStack.clear()
        canvasView.actionListener?.onCanUndoChanged(true)
        canvasView.actionListener?.onPaintModeChanged(false)
        canvasView.actionListener?.refreshUi()
    }

    override fun onStop() {
        canvasView.actionListener?.onStop()
    }

    override fun onReset() {
        canvasView.actionListener?.onStateReset()
        // Undo stays enabled only while draw objects remain.
        canvasView.actionListener?.onCanUndoChanged(!canvasView.drawObjects.isEmpty())
    }
}
