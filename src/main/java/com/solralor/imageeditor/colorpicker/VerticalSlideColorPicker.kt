/*
 * Draws a rounded vertical gradient strip with a ring-shaped selector, and turns touches on it
 * into a colour. onSizeChanged lays out the strip and builds its gradient from colors.
 * onTouchEvent maps the finger's y to fraction, colorAt blends the two nearest colour stops, and
 * the listener hears each result. fraction and selectedColor are shared by touch, reset and
 * onDraw, which places the selector at that fraction of the strip's height.
 */
package com.solralor.imageeditor.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical strip of colours, black at the top, then the hues, white at the bottom. Sliding
 * along it picks the colour under the finger.
 */
class VerticalSlideColorPicker(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnColorSelectedListener {
        fun onColorSelected(color: Int)
    }

    /**
     * The eight stops are evenly spaced, because both the gradient (null positions) and colorAt
     * use equal steps, so a stop added here changes both alike.
     */
    private val colors = intArrayOf(
        Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE
    )
    private val stripPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Stroke widths are given in dp and scaled by the screen density.
        strokeWidth = 3f * resources.displayMetrics.density
    }
    private val selectorBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.DKGRAY
        strokeWidth = 1f * resources.displayMetrics.density
    }
    private val strip = RectF()

    /** Where the selector sits along the strip, 0 (top) to 1 (bottom). */
    private var fraction = 0f
    /**
     * The initial colour matches fraction 0, the top of the strip.
     */
    private var selectedColor = colors[0]
    private var listener: OnColorSelectedListener? = null

    /**
     * The listener hears the current colour at once and then every new pick.
     */
    fun setOnColorChangeListener(listener: OnColorSelectedListener) {
        this.listener = listener
        // The listener is called at once so that it starts in sync with the colour already shown.
        listener.onColorSelected(selectedColor)
    }

    /**
     * Back to the first colour (black), reported to the listener.
     */
    fun reset() {
        fraction = 0f
        selectedColor = colors[0]
        listener?.onColorSelected(selectedColor)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, w=40 and h=400 give an inset of 10 and a strip from x 10 to 30 and y 20 to
        // 380. The half-width margins at top and bottom leave room for the selector circle.
        val inset = w / 4f
        strip.set(inset, w / 2f, w - inset, h - w / 2f)
        // The gradient spans only the strip's vertical range in absolute coordinates, so it is
        // rebuilt on every size change.
        stripPaint.shader = LinearGradient(0f, strip.top, 0f, strip.bottom, colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first layout the strip is empty, so nothing is drawn.
        if (strip.isEmpty) return
        val radius = strip.width() / 2f
        canvas.drawRoundRect(strip, radius, radius, stripPaint)
        val y = strip.top + fraction * strip.height()
        // The selector's radius is half the view width less the white stroke. The white ring is
        // drawn half a stroke inside the grey border.
        val selectorRadius = width / 2f - selectorPaint.strokeWidth
        canvas.drawCircle(width / 2f, y, selectorRadius, selectorBorderPaint)
        canvas.drawCircle(width / 2f, y, selectorRadius - selectorPaint.strokeWidth / 2f, selectorPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // A zero-height strip would make the division below fail, so the touch is consumed
                // without picking a colour.
                if (strip.height() <= 0f) return true
                // ACTION_UP is included so that the final position is reported. A finger above or
                // below the strip is clamped to 0 or 1.
                fraction = ((event.y - strip.top) / strip.height()).coerceIn(0f, 1f)
                selectedColor = colorAt(fraction)
                listener?.onColorSelected(selectedColor)
                invalidate()
            }
        }
        return true
    }

    private fun colorAt(position: Float): Int {
        // For example, position 0.5 gives scaled 3.5, index 3 (GREEN) and t 0.5 toward CYAN, which
        // yields the colour (0, 255, 127).
        val scaled = position * (colors.size - 1)
        // Position 1 gives scaled 7, and the index is clamped to 6 with t=1, which yields exactly
        // WHITE without reading past the array.
        val index = scaled.toInt().coerceAtMost(colors.size - 2)
        val t = scaled - index
        val from = colors[index]
        val to = colors[index + 1]
        // The picked colour is always fully opaque.
        return Color.argb(
            255,
            (Color.red(from) + (Color.red(to) - Color.red(from)) * t).toInt(),
            (Color.green(from) + (Color.green(to) - Color.green(from)) * t).toInt(),
            (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t).toInt()
        )
    }
}
