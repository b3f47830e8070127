/*
 * Holds final references to every view in the image editor layout plus the current tool, as the
 * abstract base that ImageEditorBinding fills in. The constructor takes the views in a fixed order
 * and copies each one into a field, and ViewDataBinding is told that no observable fields are
 * tracked. setTool is left abstract so the subclass can both store the tool and schedule a rebind.
 */
package f9;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageEditorBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView applyTextImageView;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatImageView brushButton;
    public final androidx.appcompat.widget.AppCompatTextView brushLabel;
    public final androidx.appcompat.widget.AppCompatImageView buttonClose;
    public final com.google.android.material.button.MaterialButton buttonPreviewSave;
    /**
     * Several fields are named differently from their constructor parameters: buttonRedo goes to
     * redoButton, buttonUndo to undoButton, redoTextView to redoLabel and undoTextView to
     * undoLabel.
     */
    public final androidx.appcompat.widget.AppCompatImageView redoButton;
    public final androidx.appcompat.widget.AppCompatImageView buttonReset;
    public final androidx.appcompat.widget.AppCompatImageView buttonSave;
    public final androidx.appcompat.widget.AppCompatImageView undoButton;
    public final com.solralor.imageeditor.CanvasEditorView canvasEditorView;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final androidx.appcompat.widget.AppCompatTextView textToolLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout editorView;
    public final com.solralor.imageeditor.zoom.ZoomImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout previewImageLayout;
    public final androidx.appcompat.widget.AppCompatTextView redoLabel;
    public final androidx.appcompat.widget.AppCompatTextView resetTextView;
    public final androidx.appcompat.widget.AppCompatTextView saveTextView;
    public final androidx.appcompat.widget.AppCompatImageView textToolButton;
    public final androidx.constraintlayout.widget.ConstraintLayout textToolPanel;
    public final com.solralor.imageeditor.utils.ThicknessVerticalSeekBar thicknessSeekBar;
    public final androidx.appcompat.widget.AppCompatTextView undoLabel;
    public final com.solralor.imageeditor.colorpicker.VerticalSlideColorPicker viewColorPickerVertical;
    /**
     * Not final: setTool in the subclass writes it and executeBindings reads it. Null is allowed
     * and leaves all tool-specific views hidden or dimmed.
     */
    public com.solralor.imageeditor.CanvasEditorView.CanvasMode tool;

    /**
     * Parameter order is positional and must match the casts in ImageEditorBinding's private
     * constructor. Swapping two parameters of the same type still compiles but wires the wrong
     * view.
     */
    public ImageEditorBindingBase(
            Object obj,
            View view,
            androidx.appcompat.widget.AppCompatImageView applyTextImageView,
            androidx.appcompat.widget.AppCompatImageView backButton,
            androidx.appcompat.widget.AppCompatImageView brushButton,
            androidx.appcompat.widget.AppCompatTextView brushLabel,
            androidx.appcompat.widget.AppCompatImageView buttonClose,
            com.google.android.material.button.MaterialButton buttonPreviewSave,
            androidx.appcompat.widget.AppCompatImageView buttonRedo,
            androidx.appcompat.widget.AppCompatImageView buttonReset,
            androidx.appcompat.widget.AppCompatImageView buttonSave,
            androidx.appcompat.widget.AppCompatImageView buttonUndo,
            com.solralor.imageeditor.CanvasEditorView canvasEditorView,
            androidx.appcompat.widget.AppCompatEditText editText,
            androidx.appcompat.widget.AppCompatTextView textToolLabel,
            androidx.constraintlayout.widget.ConstraintLayout editorView,
            com.solralor.imageeditor.zoom.ZoomImageView imageView,
            androidx.constraintlayout.widget.ConstraintLayout previewImageLayout,
            androidx.appcompat.widget.AppCompatTextView redoTextView,
            androidx.appcompat.widget.AppCompatTextView resetTextView,
            androidx.appcompat.widget.AppCompatTextView saveTextView,
            androidx.appcompat.widget.AppCompatImageView textToolButton,
            androidx.constraintlayout.widget.ConstraintLayout textToolPanel,
            com.solralor.imageeditor.utils.ThicknessVerticalSeekBar thicknessSeekBar,
            androidx.appcompat.widget.AppCompatTextView undoTextView,
            com.solralor.imageeditor.colorpicker.VerticalSlideColorPicker viewColorPickerVertical) {
        // The final 0 tells ViewDataBinding there are no observed local fields, which is why the
        // subclass's onFieldChange never has work.
        super(obj, view, 0);
        this.applyTextImageView = applyTextImageView;
        this.backButton = backButton;
        this.brushButton = brushButton;
        this.brushLabel = brushLabel;
        this.buttonClose = buttonClose;
        this.buttonPreviewSave = buttonPreviewSave;
        this.redoButton = buttonRedo;
        this.buttonReset = buttonReset;
        this.buttonSave = buttonSave;
        this.undoButton = buttonUndo;
        this.canvasEditorView = canvasEditorView;
        this.editText = editText;
        this.textToolLabel = textToolLabel;
        this.editorView = editorView;
        this.imageView = imageView;
        this.previewImageLayout = previewImageLayout;
        this.redoLabel = redoTextView;
        this.resetTextView = resetTextView;
        this.saveTextView = saveTextView;
        this.textToolButton = textToolButton;
        this.textToolPanel = textToolPanel;
        this.thicknessSeekBar = thicknessSeekBar;
        this.undoLabel = undoTextView;
        this.viewColorPickerVertical = viewColorPickerVertical;
    }

    /**
     * ImageEditorBinding implements this by storing the value in tool, setting dirty bit 0x1 and
     * requesting a rebind. setVariable with id 31 also routes here.
     */
    public abstract void setTool(com.solralor.imageeditor.CanvasEditorView.CanvasMode tool);
}
