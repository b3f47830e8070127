/*
 * An ImageView that positions its picture only through a matrix: at zoom 1 measuring scales it to
 * 80% of the view and centres it, pinch gestures scale it within a zoom range, and drags move it.
 * Every change ends in keepInBounds, which reads the matrix translation and pushes the image back
 * so it either stays inside the view or covers it. The on-screen image size is derived from
 * contentWidth and contentHeight multiplied by currentZoom, so these fields must change together
 * with the matrix. Touch and fling handling is attached through separate listener objects given
 * this view.
 */
package com.solralor.imageeditor.zoom

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import app.zoom.FlingListener
import app.zoom.TouchListener

import androidx.dynamicanimation.animation.FlingAnimation

import kotlin.math.min

class ZoomImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context,attrs) {

    val gestureDetector: GestureDetector = GestureDetector(getContext(), FlingListener(this))
    lateinit var scaleDetector: ScaleGestureDetector
    var viewWidth = 0
    var viewHeight = 0
    var contentWidth = 0f
    var contentHeight = 0f
    var lastHeight = 0
    var xFlingAnimation: FlingAnimation? = null
    var yFlingAnimation: FlingAnimation? = null
    var updateMatrix: Matrix
    var matrixValues: FloatArray
    var mode = MODE_NONE
    var startPoint = PointF()
    var lastPoint = PointF()
    var minZoom = 0.7f
    var maxZoom = 3.0f
    /**
     * Tracked separately from the matrix scale: it is the factor over the fitted size, which
     * drives clamping and bounds checks.
     */
    var currentZoom: Float = 1f

    init {
        isClickable = true
        this.scaleDetector = ScaleGestureDetector(context, ScaleListener())
        updateMatrix = Matrix()
        matrixValues = FloatArray(9)
        imageMatrix = updateMatrix
        scaleType = ImageView.ScaleType.MATRIX
        setOnTouchListener(TouchListener(this))
    }

    /**
     * Shifts the image by whatever offset getBoundsOffset reports on each axis; the matrix is left
     * alone when both offsets are zero.
     */
    fun keepInBounds() {
        updateMatrix.getValues(matrixValues)
        val translationX = matrixValues[Matrix.MTRANS_X]
        val translationY = matrixValues[Matrix.MTRANS_Y]
        val minTranslationX = getBoundsOffset(translationX, viewWidth.toFloat(), contentWidth * currentZoom)
        val minTranslationY = getBoundsOffset(translationY, viewHeight.toFloat(), contentHeight * currentZoom)
        if (minTranslationX != 0f || minTranslationY != 0f) {
            updateMatrix.postTranslate(minTranslationX, minTranslationY)
        }
    }

    fun translateByDrag(start: PointF, end: PointF) {
        var dx = end.x - start.x
        var dy = end.y - start.y
        // Prevent scrolling in directions where the content is entirely visible
        if (contentWidth * currentZoom <= viewWidth) {
            dx = 0f
        }
        if (contentHeight * currentZoom <= viewHeight) {
            dy = 0f
        }
        updateMatrix.postTranslate(dx, dy)
        keepInBounds()
        // Setting the image matrix again makes the view apply the updated translation.
        imageMatrix = updateMatrix
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        // Skips refitting while a dimension is zero, so the fit never divides by an empty view.
        if (lastHeight == viewWidth && lastHeight == viewHeight || viewWidth == 0 || viewHeight == 0) {
            return
        }
        lastHeight = viewHeight
        if (currentZoom == 1f) {
            // Fit to screen.
            val drawable: Drawable? = getDrawable()
            if (drawable == null || drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
                return
            }
            var scale: Float
            // Scale image for view
            scale = min(viewWidth.toFloat() / drawable.intrinsicWidth, viewHeight.toFloat() / drawable.intrinsicHeight) *0.8f

            // Center the image
            updateMatrix.setScale(scale, scale)
            val redundantYSpace = viewHeight - scale * drawable.intrinsicHeight
            val redundantXSpace = viewWidth - scale * drawable.intrinsicWidth
            val verticalPadding = redundantYSpace / 2
            val horizontalPadding = redundantXSpace / 2

            updateMatrix.postTranslate(horizontalPadding, verticalPadding)

            // These come out as the scaled image size at zoom 1, 800x800 in that example.
            contentWidth = viewWidth - 2 * horizontalPadding
            contentHeight = viewHeight - 2 * verticalPadding
            imageMatrix = updateMatrix
        }
        keepInBounds()
    }

    /**
     * When content is smaller than the view it must lie between 0 and the leftover space; when
     * larger, between the overflow and 0. With view 1000 and content 1500 the range is -500 to 0,
     * so a translation of -600 gives +100 and 50 gives -50.
     */
    fun getBoundsOffset(translation: Float, viewLength: Float, contentLength: Float): Float {

        var rightSideOffset = 0f // Handle scenario when content is smaller than view
        var leftSideOffset = 0f
        if (contentLength <= viewLength) {
            rightSideOffset += viewLength - contentLength
        } else {
            leftSideOffset += viewLength - contentLength
        }
        if (translation < leftSideOffset) {
            return -translation + leftSideOffset
        }
        return if (translation > rightSideOffset) {
            -translation + rightSideOffset
        } else 0f
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            val previousZoom = currentZoom
            // Clamped factors keep the matrix scale and currentZoom in step: at 2.8 a factor of
            // 1.2 would reach 3.36, so zoom becomes 3 and the factor 3 / 2.8.
            currentZoom *= scaleFactor
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom
                scaleFactor = maxZoom / previousZoom
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom
                scaleFactor = minZoom / previousZoom
            }
            // While either dimension fits inside the view, scaling pivots on the view centre so
            // the image stays centred; otherwise it follows the fingers' focus.
            if (contentWidth * currentZoom <= viewWidth || contentHeight * currentZoom <= viewHeight) {
                updateMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2f, viewHeight / 2f)
            } else {
                updateMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
            }
            keepInBounds()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = MODE_ZOOM
            return true
        }
    }

    companion object {
        const val MODE_NONE = 0
        private const val MODE_ZOOM = 2
    }

}
