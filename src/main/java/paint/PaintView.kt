package paint

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import app.annotation.AnnotationTool
import drawing.DrawObject
import drawing.PathAndPaint
import gesture.TouchListener
import sticker.StickerView
import kotlin.math.abs
import kotlin.math.min

/**
 * The drawing surface: shows the loaded image fitted to the view and paints brush strokes onto a
 * copy of it, [extraBitmap], which is what gets saved. Strokes and stickers are kept in image
 * pixels, so the saved picture has the image's own size.
 */
@SuppressLint("ViewConstructor")
class PaintView(context: Context, private val listener: TouchListener) : View(context) {

    /** The brush: colour and stroke width in view pixels. */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = 0xFF000000.toInt()
        strokeWidth = 8f
    }

    /** Image pixels to view pixels (fit centre). */
    val displayMatrix = Matrix()

    lateinit var extraBitmap: Bitmap
        private set

    private var sourceBitmap: Bitmap? = null
    private var extraCanvas: Canvas? = null
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val inverse = Matrix()
    private var scale = 1f

    private var currentPath: Path? = null
    private var currentPaint: Paint? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setImage(bitmap: Bitmap) {
        sourceBitmap = bitmap
        extraBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        extraCanvas = Canvas(extraBitmap)
        updateMatrix()
        invalidate()
    }

    /**
     * With [fresh] true the canvas starts again from the loaded image, dropping everything painted
     * on it; the caller then repaints the objects that remain.
     */
    fun setActive(fresh: Boolean) {
        val source = sourceBitmap ?: return
        if (fresh) {
            extraCanvas?.drawBitmap(source, 0f, 0f, null)
        }
        invalidate()
    }

    fun addSticker(sticker: StickerView, redraw: Boolean) {
        val canvas = extraCanvas ?: return
        sticker.drawOn(canvas)
        if (redraw) invalidate()
    }

    fun drawPath(pathAndPaint: PathAndPaint) {
        extraCanvas?.drawPath(pathAndPaint.path, pathAndPaint.paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val source = sourceBitmap ?: return
        displayMatrix.reset()
        if (width == 0 || height == 0) return
        scale = min(width.toFloat() / source.width, height.toFloat() / source.height)
        displayMatrix.setScale(scale, scale)
        displayMatrix.postTranslate((width - source.width * scale) / 2f, (height - source.height * scale) / 2f)
        displayMatrix.invert(inverse)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (sourceBitmap == null) return
        canvas.drawBitmap(extraBitmap, displayMatrix, bitmapPaint)
        val path = currentPath ?: return
        canvas.save()
        canvas.concat(displayMatrix)
        canvas.drawPath(path, currentPaint!!)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || sourceBitmap == null) return false
        listener.onTouch(event)
        val point = floatArrayOf(event.x, event.y)
        inverse.mapPoints(point)
        val x = point[0]
        val y = point[1]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentPaint = Paint(paint).apply { strokeWidth = paint.strokeWidth / scale }
                currentPath = Path().apply { moveTo(x, y) }
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val path = currentPath ?: return true
                if (abs(x - lastX) >= 1f || abs(y - lastY) >= 1f) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                    lastX = x
                    lastY = y
                }
            }
            MotionEvent.ACTION_UP -> {
                val path = currentPath ?: return true
                val strokePaint = currentPaint!!
                path.lineTo(x, y)
                extraCanvas?.drawPath(path, strokePaint)
                currentPath = null
                currentPaint = null
                listener.setMoveListener(DrawObject(PathAndPaint(path, strokePaint), null, AnnotationTool.PATH))
            }
            MotionEvent.ACTION_CANCEL -> {
                currentPath = null
                currentPaint = null
                listener.onCancel()
            }
        }
        invalidate()
        return true
    }
}
