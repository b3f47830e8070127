package app.ui.listeners

import com.solralor.imageeditor.ImageEditorActivity
import com.solralor.imageeditor.colorpicker.VerticalSlideColorPicker

/**
 * Updates the canvas paint color and UI tint when the user picks a new color.
 */
class PaintColorListener(private val activity: ImageEditorActivity) : VerticalSlideColorPicker.OnColorSelectedListener {

    override fun onColorSelected(color: Int) {
        // Stores the color, then keeps the UI tint and canvas paint in step.
        activity.resultHolder = color
        activity.applyTintColor(color)
        activity.binding.canvasEditorView.paintColor = color
    }
}
