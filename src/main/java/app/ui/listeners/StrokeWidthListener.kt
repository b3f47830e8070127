/*
 * Applies the thickness seek bar's stroke width to the canvas on every progress change.
 */
package app.ui.listeners

import android.widget.SeekBar
import com.solralor.imageeditor.ImageEditorActivity

/**
 * Updates canvas stroke width when thickness seek bar value changes.
 */
class StrokeWidthListener(private val activity: ImageEditorActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The width comes from the bound seek bar's own progress-to-width mapping, not the raw
        // progress value.
        val thicknessValue = activity.binding.thicknessSeekBar.getStrokeWidthFromProgress()
        activity.binding.canvasEditorView.strokeWidth = thicknessValue
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
