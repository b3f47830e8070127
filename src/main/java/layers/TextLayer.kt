package layers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import sticker.StickerView

/**
 * A block of text placed on the canvas. The text is laid out inside [bounds]; the caller picks the
 * text size between [maxTextSize] and [minTextSize] and builds [staticLayout].
 */
class TextLayer(context: Context) : StickerView() {

    private val metrics = context.resources.displayMetrics

    @JvmField
    var text: String? = null

    @JvmField
    val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    @JvmField
    val bounds = Rect(0, 0, dp(280f).toInt(), dp(140f).toInt())

    @JvmField
    val maxTextSize = sp(32f)

    @JvmField
    val minTextSize = sp(10f)

    @JvmField
    val lineSpacingMultiplier = 1.0f

    @JvmField
    val ellipsis = "\u2026"

    @JvmField
    val alignment = Layout.Alignment.ALIGN_CENTER

    @JvmField
    var staticLayout: StaticLayout? = null

    init {
        textPaint.textSize = maxTextSize
    }

    override val width: Int
        get() = bounds.width()

    override val height: Int
        get() = bounds.height()

    /**
     * Height the text takes when laid out [width] px wide at [textSize].
     */
    fun measureTextHeight(source: CharSequence, width: Int, textSize: Float): Int {
        val paint = TextPaint(textPaint)
        paint.textSize = textSize
        return StaticLayout.Builder.obtain(source, 0, source.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, lineSpacingMultiplier)
            .setIncludePad(true)
            .build()
            .height
    }

    override fun draw(canvas: Canvas) {
        val layout = staticLayout ?: text?.let {
            StaticLayout.Builder.obtain(it, 0, it.length, textPaint, bounds.width())
                .setAlignment(alignment)
                .setLineSpacing(0f, lineSpacingMultiplier)
                .setIncludePad(true)
                .build()
                .also { built -> staticLayout = built }
        } ?: return
        canvas.save()
        // The text block is centred vertically in the layer's box.
        val top = bounds.top + (bounds.height() - layout.height) / 2f
        canvas.translate(bounds.left.toFloat(), top)
        layout.draw(canvas)
        canvas.restore()
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)
}
