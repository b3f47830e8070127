/*
 * Drives the image editor activity under Robolectric by feeding it synthetic touch sequences and
 * clicks, then reading pixels of the edited bitmap or the saved file. Most tests start from
 * launch, which writes a 300x400 white PNG to the cache and opens the editor through its result
 * contract with an input path and an output path. Helpers convert between screen points and image
 * pixels through the paint view's display matrix, so expected positions divide screen distances by
 * the display scale. The save and back tests wait for the activity to finish, then check the
 * returned result and whether the output file exists.
 */
package com.solralor.imageeditor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Native graphics mode makes bitmap drawing and getPixel real, which the pixel assertions need.
 * The qualifiers fix the screen size so canvas sizes are the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ImageEditorActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Every test shares this output path: a save should create it, and leaving without saving
     * should leave it absent.
     */
    private val output = File(context.cacheDir, "out/page.jpg")

    /** A white page, opened the way EditImageContract launches the editor. */
    private fun launch(): ActivityScenario<ImageEditorActivity> {
        val input = File(context.cacheDir, "page.png")
        // An opaque white page lets any stroke or text pixel be told apart from Color.WHITE.
        val page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        input.outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = ImageEditorActivity.EditImageContract().createIntent(context, input.path to output.path)
        // Idling once lets the posted layout and image-loading work finish before a test touches
        // the views.
        return ActivityScenario.launchActivityForResult<ImageEditorActivity>(intent).also { ShadowLooper.idleMainLooper() }
    }

    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        // All events share one down time, and each point comes 10 ms after the one before; four
        // points give event times t, t+10, t+20 and t+30.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val e = MotionEvent.obtain(t, t + i * 10, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        // Idling after the gesture runs any work the view posted in response to it.
        ShadowLooper.idleMainLooper()
    }

    /** Image pixel under the canvas point (x, y). */
    private fun ImageEditorActivity.pixelAt(x: Float, y: Float, bitmap: Bitmap = binding.canvasEditorView.mPaintView.extraBitmap): Int {
        val m = android.graphics.Matrix()
        // The display matrix maps image pixels onto the canvas, so its inverse takes a canvas
        // point back into the bitmap.
        binding.canvasEditorView.mPaintView.displayMatrix.invert(m)
        val p = floatArrayOf(x, y).also { m.mapPoints(it) }
        // Truncating to Int picks the pixel the point falls in. A point outside the bitmap makes
        // getPixel throw.
        return bitmap.getPixel(p[0].toInt(), p[1].toInt())
    }

    /**
     * The thresholds allow for antialiasing and blending at stroke edges while still telling red,
     * dark and white apart.
     */
    private fun isRed(c: Int) = Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80
    private fun isDark(c: Int) = Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60

    /** Slides the colour strip to red (1/7 down) or blue (5/7 down). */
    private fun pickRed(a: ImageEditorActivity, sevenths: Int = 1) {
        val picker = a.binding.viewColorPickerVertical
        // Half the strip's width is kept off each end before dividing into sevenths. On a strip 40
        // wide and 740 tall, sevenths 1 gives y = 20 + 700 / 7 = 120.
        val y = picker.width / 2f + (picker.height - picker.width) * sevenths / 7f
        // Pressing and releasing at the same point, 12 px in from the left edge, acts as a tap on
        // that colour.
        touch(picker, 12f to y, 12f to y)
    }

    /** Bounding box of the red pixels of the edited picture. */
    private fun ImageEditorActivity.redBox(isRed: (Int) -> Boolean = ::isRed): Rect {
        val bitmap = binding.canvasEditorView.mPaintView.extraBitmap
        // The box starts inverted (left at the width, right at 0) so the first red pixel sets all
        // four edges. With no red pixel it stays inverted, and isEmpty is true.
        val box = Rect(bitmap.width, bitmap.height, 0, 0)
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) if (isRed(bitmap.getPixel(x, y))) {
            // Right and bottom are exclusive, hence x + 1 and y + 1.
            box.set(minOf(box.left, x), minOf(box.top, y), maxOf(box.right, x + 1), maxOf(box.bottom, y + 1))
        }
        return box
    }

    /** Screen corners (tl, tr, br, bl as x, y pairs) of the selected text or mark. */
    private fun ImageEditorActivity.corners(): FloatArray {
        val layer = binding.canvasEditorView.textLayerView
        // Throws when nothing is selected, so callers must place or pick up an item first.
        val s = layer.selectedSticker!!
        val c = floatArrayOf(0f, 0f, s.width.toFloat(), 0f, s.width.toFloat(), s.height.toFloat(), 0f, s.height.toFloat())
        s.matrix.mapPoints(c)
        // The item's matrix first takes the corners into layer coordinates, then the layer's
        // display matrix puts them on the screen.
        layer.displayMatrix.mapPoints(c)
        return c
    }

    /** Types [text] in red with the text tool and places it (still selected) in the middle. */
    private fun placeRedText(a: ImageEditorActivity, text: String) {
        a.binding.textToolButton.performClick()
        pickRed(a)
        a.binding.editText.setText(text)
        a.binding.applyTextImageView.performClick()
        // Idling lets the posted work that places the layer run before the caller looks for the
        // selection.
        ShadowLooper.idleMainLooper()
    }

    /** Taps the done handle (top left) so the selected item is painted in. */
    private fun tapDone(a: ImageEditorActivity) {
        val c = a.corners()
        // c[0], c[1] is the top-left corner in screen pixels, and a two-point touch there is a
        // tap.
        touch(a.binding.canvasEditorView, c[0] to c[1], c[0] to c[1])
    }

    /**
     * mapRadius(1f) gives how many screen pixels one image pixel covers, so a screen offset d
     * becomes d / scale in the image.
     */
    private val ImageEditorActivity.scale get() = binding.canvasEditorView.mPaintView.displayMatrix.mapRadius(1f)

    @Test
    fun brushDrawsWithChosenWidthAndColour() {
        launch().onActivity { a ->
            val canvas = a.binding.canvasEditorView
            // A tap near the seek bar's left end sets the thickness, and the assertion below pins
            // the width this tap yields.
            touch(a.binding.thicknessSeekBar, 20f to 1f, 20f to 1f)
            pickRed(a)
            val cy = canvas.height / 2f
            touch(canvas, 40f to cy, 100f to cy, 160f to cy, 200f to cy)
            assertEquals(40f, canvas.strokeWidth)
            assertTrue(isRed(a.pixelAt(120f, cy)))
            assertTrue(isRed(a.pixelAt(120f, cy + 15f)))
            // Checking 0, 15 and 40 pixels below the line bounds the stroke's thickness from both
            // sides.
            assertEquals(Color.WHITE, a.pixelAt(120f, cy + 40f))
        }
    }

    @Test
    fun textIsTypedMovedAndRecoloured() {
        launch().onActivity { a ->
            val canvas = a.binding.canvasEditorView
            placeRedText(a, "X")
            // The mode check matters because the following drag is expected to move the selected
            // text rather than draw.
            assertEquals(CanvasEditorView.CanvasMode.TEXT, a.binding.tool)
            val cx = canvas.width / 2f
            val cy = canvas.height / 2f
            // The drag starts on the text at the centre and ends 60 screen pixels lower. Repeating
            // the last point makes the final move and the release land on the same spot.
            touch(canvas, cx to cy, cx to cy + 30f, cx to cy + 60f, cx to cy + 60f)
            // Picking blue while the text is still selected recolours it, and the empty red box
            // below shows no red is left.
            pickRed(a, 5)
            tapDone(a)
            assertTrue(a.redBox().isEmpty)
            val box = a.redBox { Color.blue(it) > 200 && Color.red(it) < 80 && Color.green(it) < 80 }
            val imageCentreY = canvas.mPaintView.extraBitmap.height / 2f
            // The text began at the image centre, so after a 60 px drag its blue box should centre
            // 60 / scale image pixels lower, within 8; at scale 2 that is 30 pixels.
            assertEquals(imageCentreY + 60f / a.scale, box.exactCenterY(), 8f)
            assertEquals(1, canvas.drawObjects.size)
        }
    }

    @Test
    fun markIsPickedUpMovedAndScaled() {
        launch().onActivity { a ->
            val canvas = a.binding.canvasEditorView
            placeRedText(a, "X")
            // Once it is painted in, the text is part of the picture, and the next drag at its
            // centre has to pick it up again.
            tapDone(a)
            val before = a.redBox()
            val cx = canvas.width / 2f
            val cy = canvas.height / 2f
            touch(canvas, cx to cy, cx + 20f to cy, cx + 40f to cy, cx + 40f to cy)
            val c = a.corners()
            // Dragging the bottom-right corner (c[4], c[5]) out by 40 and 20 enlarges the item,
            // and the width must grow by more than 20 percent.
            touch(canvas, c[4] to c[5], c[4] + 20f to c[5] + 10f, c[4] + 40f to c[5] + 20f, c[4] + 40f to c[5] + 20f)
            tapDone(a)
            val after = a.redBox()
            assertTrue("${before.width()} -> ${after.width()}", after.width() > before.width() * 1.2f)
            // The expected shift covers only the 40 px move, so the corner drag must scale about
            // the item's centre.
            assertEquals(before.exactCenterX() + 40f / a.scale, after.exactCenterX(), 8f)
            // Picking up and painting in the mark again keeps a single draw object instead of
            // adding a second.
            assertEquals(1, canvas.drawObjects.size)
        }
    }

    @Test
    fun undoRedoAndReset() {
        launch().onActivity { a ->
            val b = a.binding
            val canvas = b.canvasEditorView
            val y1 = canvas.height / 3f
            // Strokes at one third and two thirds of the height can each be checked on their own.
            val y2 = canvas.height * 2f / 3f
            touch(canvas, 40f to y1, 120f to y1, 200f to y1)
            touch(canvas, 40f to y2, 120f to y2, 200f to y2)
            b.undoButton.performClick()
            // No colour was picked, so the first stroke is in the dark default colour, and undo
            // removed only the later stroke.
            assertTrue(isDark(a.pixelAt(120f, y1)))
            assertEquals(Color.WHITE, a.pixelAt(120f, y2))
            // Alpha 255 shows redo as available, and alpha 50 after reset shows undo as
            // unavailable.
            assertEquals(255, b.redoButton.imageAlpha)
            b.redoButton.performClick()
            assertTrue(isDark(a.pixelAt(120f, y2)))
            b.buttonReset.performClick()
            assertEquals(Color.WHITE, a.pixelAt(120f, y1))
            assertEquals(Color.WHITE, a.pixelAt(120f, y2))
            assertEquals(50, b.undoButton.imageAlpha)
        }
    }

    @Test
    fun saveWritesTheOutputFileAndReturnsIt() {
        val scenario = launch()
        var point = floatArrayOf()
        scenario.onActivity { a ->
            val canvas = a.binding.canvasEditorView
            val cy = canvas.height / 2f
            touch(canvas, 40f to cy, 120f to cy, 200f to cy)
            // The drawn point is converted to image pixels while the activity still exists, so the
            // saved file can be checked after the activity is gone.
            point = floatArrayOf(120f, cy).also { p -> android.graphics.Matrix().also { canvas.mPaintView.displayMatrix.invert(it) }.mapPoints(p) }
            a.binding.buttonSave.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Saving finishes asynchronously, so this loop idles the looper every 20 ms until the
        // activity is destroyed or 10 s have passed.
        while (scenario.state != Lifecycle.State.DESTROYED && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val result = scenario.result
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(output.path, ImageEditorActivity.EditImageContract().parseResult(result.resultCode, result.resultData))
        val saved = BitmapFactory.decodeFile(output.path)
        // The saved image keeps the input's 300x400 size, whatever the screen scale.
        assertEquals(300 to 400, saved.width to saved.height)
        assertTrue(isDark(saved.getPixel(point[0].toInt(), point[1].toInt())))
        // Row 10 at the stroke's x was never drawn on, so it must still be near white there.
        assertTrue(Color.red(saved.getPixel(point[0].toInt(), 10)) > 240)
    }

    @Test
    fun backWithoutSavingReturnsNoResult() {
        val scenario = launch()
        scenario.onActivity { a ->
            a.binding.backButton.performClick() // leaves the brush
            a.binding.backButton.performClick() // asks whether to save
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        val result = scenario.result
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertNull(ImageEditorActivity.EditImageContract().parseResult(result.resultCode, result.resultData))
        // Only a save writes the output path, so after cancelling it must not exist.
        assertTrue(!output.exists())
    }

    @Test
    fun unreadableImageIsReportedAndUndoOnNothingIsHarmless() {
        // A text file with an image name cannot be decoded, which sends the editor down its
        // invalid-image path.
        val input = File(context.cacheDir, "broken.jpg").apply { writeText("not an image") }
        val intent = ImageEditorActivity.EditImageContract().createIntent(context, input.path to output.path)
        ActivityScenario.launchActivityForResult<ImageEditorActivity>(intent).onActivity { a ->
            assertEquals("Provided Image is not valid", ShadowToast.getTextOfLatestToast())
            a.binding.undoButton.performClick()
            a.binding.redoButton.performClick()
            // Undo and redo with nothing drawn must neither throw nor create draw objects.
            assertTrue(a.binding.canvasEditorView.drawObjects.isEmpty())
        }
    }
}
