/*
 * A SeekBar shown vertically: measurement and size changes swap width and height, and drawing
 * rotates the canvas so the horizontal track stands upright with progress growing upward. Two
 * circles drawn in the unrotated frame, the big one at the top and the small one at the bottom,
 * preview the thinnest and thickest thickness. Progress maps linearly onto a stroke width between
 * those two radii.
 */
package com.solralor.imageeditor.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class ThicknessVerticalSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    var smallCircleThickness = 6f
    var bigCircleThickness = 15f

    val paint = Paint()

    var circleMargin = 16f
    /**
     * Interpolates linearly from the small radius at progress 0 to the big one at progress 100 and
     * returns the diameter; with 6 and 15, progress 50 gives 6 + 50 * 0.09 = 10.5, so 21.
     */
    fun getStrokeWidthFromProgress(): Float {
        val ratio = (bigCircleThickness - smallCircleThickness) / 100f
        val stroke = progress * ratio + smallCircleThickness
        Log.d("Chart", "s: $smallCircleThickness  b: $bigCircleThickness p: $progress r: $ratio  stroke: $stroke")
        return stroke * 2
    }

    public override fun onDraw(c: Canvas) {
        c.drawCircle(width / 2f, circleMargin, bigCircleThickness, paint)
        c.drawCircle(width / 2f, height - circleMargin, smallCircleThickness, paint)
        // Rotating by -90 degrees and shifting by the height puts the seekbar's start at the
        // bottom; the circles are drawn before this so they stay upright.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) { return false }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The top edge is max, so with max 100, height 400 and y 100 this gives 75.
                progress = max - (max * event.y / height).toInt()
                // Passing height and width swapped makes the base class lay out its thumb for the
                // rotated frame after each progress change.
                super.onSizeChanged(height, width, 0, 0)
            }
        }
        return true
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        super.onSizeChanged(height, width, 0, 0)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }
}
