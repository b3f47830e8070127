package sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/**
 * One item placed on the canvas above the drawing (a text layer, for now). Its own content is
 * drawn in a [width] x [height] box, and [matrix] places that box on the canvas.
 */
abstract class StickerView {

    val matrix = Matrix()

    var isFlipped = false

    abstract val width: Int

    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /**
     * Sets [point] to the centre of the item's own box, the pivot a flip turns about.
     */
    fun mapTouch(point: PointF) {
        point.set(width / 2f, height / 2f)
    }

    /**
     * True when the canvas point [point] (x, y) falls inside the item as the matrix places it.
     */
    fun containsPoint(point: FloatArray): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val local = point.copyOf()
        inverse.mapPoints(local)
        return local[0] >= 0f && local[1] >= 0f && local[0] <= width && local[1] <= height
    }

    /**
     * The item's box as it lies on the canvas.
     */
    fun mappedBounds(): RectF {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        matrix.mapRect(rect)
        return rect
    }

    fun drawOn(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        draw(canvas)
        canvas.restore()
    }
}
