package com.solralor.imageeditor

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.annotation.AnnotationTool
import app.ui.listeners.CanvasTouchForwarder
import app.ui.listeners.StickerTouchHandler
import drawing.DrawObject
import gesture.CanvasActionListener
import layers.TextLayer
import layers.TextLayerView
import paint.PaintView

/**
 * The editing surface: the image with brush strokes ([mPaintView]) and above it the layer where
 * text is placed ([textLayerView]). Every finished stroke or placed text is a [DrawObject] in
 * [drawObjects]; undo moves the last one to [redoStack] and repaints the rest on the image.
 */
class CanvasEditorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class CanvasMode(val showColorPricker: Boolean) {
        DEFAULT(false),
        BRUSH(true),
        TEXT(true),
        EDIT_TEXT(true)
    }

    @JvmField
    val drawObjects = ArrayList<DrawObject>()

    @JvmField
    val redoStack = ArrayList<DrawObject>()

    @JvmField
    var actionListener: CanvasActionListener? = null

    @JvmField
    val mPaintView = PaintView(context, CanvasTouchForwarder(this))

    @JvmField
    val textLayerView = TextLayerView(context, StickerTouchHandler(this))

    var strokeWidth: Float
        get() = mPaintView.paint.strokeWidth
        set(value) {
            mPaintView.paint.strokeWidth = value
        }

    var paintColor: Int
        get() = mPaintView.paint.color
        set(value) {
            mPaintView.paint.color = value
            // A text being placed takes the picked colour too (opaque, as when it was added).
            (textLayerView.selectedSticker as? TextLayer)?.let {
                it.textPaint.color = value
                it.textPaint.alpha = 255
                textLayerView.invalidate()
            }
        }

    /**
     * BRUSH lets the paint view draw; DEFAULT and TEXT let the text layer take touches (to move
     * the selected text or pick painted text up again).
     */
    var mode = CanvasMode.DEFAULT
        set(value) {
            field = value
            mPaintView.isEnabled = value == CanvasMode.BRUSH
            textLayerView.isEnabled = value == CanvasMode.DEFAULT || value == CanvasMode.TEXT
        }

    init {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(mPaintView, params)
        addView(textLayerView, LayoutParams(params))
        textLayerView.displayMatrix = mPaintView.displayMatrix
        mode = CanvasMode.DEFAULT
    }

    /**
     * Shows the image at [path], dropping what was drawn before; [onError] runs when the file
     * can't be read as an image.
     */
    fun loadImage(path: String?, onError: () -> Unit) {
        val bitmap = path?.let { decode(it) }
        if (bitmap == null) {
            onError()
            return
        }
        drawObjects.clear()
        redoStack.clear()
        textLayerView.setCurrentSticker(null)
        mPaintView.setImage(bitmap)
    }

    private fun decode(path: String): android.graphics.Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        // Large photos are read at a reduced size so the working copies fit in memory.
        var sample = 1
        while (options.outWidth / (sample * 2) >= MAX_SIDE || options.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /**
     * Takes back the text being placed, or else the last finished stroke or text.
     */
    fun undo() {
        if (textLayerView.selectedSticker != null) {
            textLayerView.removeCurrentSticker()
            return
        }
        if (drawObjects.isEmpty()) return
        redoStack.add(drawObjects.removeAt(drawObjects.lastIndex))
        mPaintView.setActive(true)
        for (drawObject in drawObjects) {
            redrawObject(drawObject)
        }
        actionListener?.onCanUndoChanged(drawObjects.isNotEmpty())
        actionListener?.onPaintModeChanged(redoStack.isNotEmpty())
    }

    /**
     * Paints [drawObject] onto the picture again.
     */
    fun redrawObject(drawObject: DrawObject) {
        when (drawObject.drawType) {
            AnnotationTool.PATH -> mPaintView.drawPath(drawObject.pathAndPaint!!)
            AnnotationTool.STICKER -> mPaintView.addSticker(drawObject.sticker!!, false)
        }
        mPaintView.invalidate()
    }

    /**
     * Paints in the text still being placed, so the picture holds everything shown.
     */
    fun finishEditing() {
        textLayerView.clearSelection()
    }

    companion object {
        private const val MAX_SIDE = 2048
    }
}
