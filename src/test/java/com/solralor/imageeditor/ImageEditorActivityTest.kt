package com.solralor.imageeditor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val output = File(context.cacheDir, "out/page.jpg")

    /** A white page, opened the way EditImageContract launches the editor. */
    private fun launch(): ActivityScenario<ImageEditorActivity> {
        val input = File(context.cacheDir, "page.png")
        val page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        input.outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = ImageEditorActivity.EditImageContract().createIntent(context, input.path to output.path)
        return ActivityScenario.launchActivityForResult<ImageEditorActivity>(intent).also { ShadowLooper.idleMainLooper() }
    }

    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val e = MotionEvent.obtain(t, t + i * 10, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        ShadowLooper.idleMainLooper()
    }

    /** Image pixel under the canvas point (x, y). */
    private fun ImageEditorActivity.pixelAt(x: Float, y: Float, bitmap: Bitmap = binding.canvasEditorView.mPaintView.extraBitmap): Int {
        val m = android.graphics.Matrix()
        binding.canvasEditorView.mPaintView.displayMatrix.invert(m)
        val p = floatArrayOf(x, y).also { m.mapPoints(it) }
        return bitmap.getPixel(p[0].toInt(), p[1].toInt())
    }

    private fun isRed(c: Int) = Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80

    @Test
    fun brushDrawsWithChosenWidthAndColour() {
        launch().onActivity { a ->
            val canvas = a.binding.canvasEditorView
            touch(a.binding.thicknessSeekBar, 20f to 1f, 20f to 1f)
            val picker = a.binding.viewColorPickerVertical
            val redY = picker.width / 2f + (picker.height - picker.width) / 7f
            touch(picker, 12f to redY, 12f to redY)
            val cy = canvas.height / 2f
            touch(canvas, 40f to cy, 100f to cy, 160f to cy, 200f to cy)
            assertEquals(40f, canvas.strokeWidth)
            assertTrue(isRed(a.pixelAt(120f, cy)))
            assertTrue(isRed(a.pixelAt(120f, cy + 15f)))
            assertEquals(Color.WHITE, a.pixelAt(120f, cy + 40f))
        }
    }
}
