/*
 * Binds one editor layout's views and drives their look from a single tool value. The constructor
 * lets the data-binding library collect 27 views into an array, hands them to
 * ImageEditorBindingBase by position, and marks everything dirty. setTool stores the mode, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * takes and clears those bits under the object's lock. It then derives alpha, tint and visibility
 * for the brush button, text tool, thickness bar and color picker, and writes them to the views,
 * applying fixed seek bar sizes only on a full rebind.
 */
package f9;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageEditorBinding extends ImageEditorBindingBase  {
    /**
     * Pending-change bits guarded by synchronized(this): 0x1 means the tool changed and 0x2 means
     * everything must be rebound. The starting value of -1 is replaced with 0x2 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Maps layout view ids to slots 8 to 26 of the array that mapBindings fills. Slots 0 to 7 are
     * absent here and are exactly the views whose tags the private constructor clears.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.editorView, 8);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.topBar, 9);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.backButton, 10);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.buttonReset, 11);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.resetTextView, 12);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.buttonSave, 13);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.saveTextView, 14);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.canvasEditor, 15);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.viewBottom, 16);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.buttonUndo, 17);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.undoTextView, 18);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.buttonRedo, 19);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.redoTextView, 20);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.editText, 21);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.applyTextImage, 22);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.previewImageLayout, 23);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.imageView, 24);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.buttonClose, 25);
        viewIdMap.put(com.solralor.nlearn.teacher.R.id.buttonPreviewSave, 26);
    }

    public ImageEditorBinding(DataBindingComponent bindingComponent, View root) {
        // The 27 passed to mapBindings is the array length, one past the highest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, viewIdMap));
    }

    private ImageEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast by position, so their order must match the ImageEditorBindingBase
        // parameter list; for example slot 22 goes to applyTextImageView and slot 1 to
        // viewColorPickerVertical. A wrong slot gives a ClassCastException or silently swaps two
        // views of the same type.
        super(/* dataBindingComponent */ bindingComponent, /* root */ root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (com.google.android.material.button.MaterialButton) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (com.solralor.imageeditor.CanvasEditorView) bindings[15]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.solralor.imageeditor.zoom.ZoomImageView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.solralor.imageeditor.utils.ThicknessVerticalSeekBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (com.solralor.imageeditor.colorpicker.VerticalSlideColorPicker) bindings[1]
        );
        // Clears the tags of the eight views in slots 0 to 7, then stores this binding on the root
        // under R.id.dataBinding.
        this.brushButton.setTag(null);
        this.brushLabel.setTag(null);
        this.textToolLabel.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout cons = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        cons.setTag(null);
        this.textToolButton.setTag(null);
        this.textToolPanel.setTag(null);
        this.thicknessSeekBar.setTag(null);
        this.viewColorPickerVertical.setTag(null);
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // Runs last so that the first executeBindings pass sees every field set and applies the
        // full initial state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost,
                // because 0x2 alone passes every (dirtyFlags & 0x3) check in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the tool bit, counts as a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 31 is the tool variable's id, the one setTool reports to notifyPropertyChanged.
        if (variableId == 31) {
            setTool((com.solralor.imageeditor.CanvasEditorView.CanvasMode) variable);
            return true;
        }
        // Any other variable id is reported as not handled.
        return false;
    }

    @Override
    public final void setTool(com.solralor.imageeditor.CanvasEditorView.CanvasMode Tool) {
        this.tool = Tool;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute every tool-derived value.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of variable 31 react. requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registers no observed fields (count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setTool that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int textEditModeTint = 0;
        float brushEditModeAlpha = 0;
        int colorPickerViewVisibility = 0;
        boolean showColorPicker = false;
        int brushEditModeVisibility = 0;
        int brushEditModeTint = 0;
        boolean isEditModeBrush = false;
        float textEditModeAlpha = 0;
        boolean isEditModeText = false;
        boolean isEditModeTextTool = false;
        boolean isEditModeTextOrBrush = false;
        boolean isEditModeAnyText = false;
        int textEditModeVisibility = 0;
        // Reads the field once so every calculation in this pass uses the same tool.
        com.solralor.imageeditor.CanvasEditorView.CanvasMode tool = this.tool;
        // Calculations
        if((dirtyFlags & 0x3L) != 0) {
            isEditModeBrush = tool == com.solralor.imageeditor.CanvasEditorView.CanvasMode.BRUSH;
            isEditModeText = tool == com.solralor.imageeditor.CanvasEditorView.CanvasMode.EDIT_TEXT;
            isEditModeTextTool = tool == com.solralor.imageeditor.CanvasEditorView.CanvasMode.TEXT;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isEditModeBrush ? 0x800L | 0x8000L : 0x400L | 0x4000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isEditModeText ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isEditModeTextTool ? 0x20L | 0x20000L : 0x10L | 0x10000L;
            }
            if(tool != null) {
                showColorPicker = tool.getShowColorPricker();
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showColorPicker ? 0x80000L : 0x40000L;
            }
            // Example: tool BRUSH gives alpha 1.0 and the isSelected color as tint. Because
            // isEditModeTextOrBrush is also true, the thickness bar becomes VISIBLE (0). Any other
            // mode gives 0.5 and transparent.
            brushEditModeAlpha = isEditModeBrush ? 1.0f : 0.5f;
            brushEditModeTint = isEditModeBrush
                    ? ViewDataBinding.getColorFromResource(this.brushButton, com.solralor.nlearn.teacher.R.color.isSelected)
                    : ViewDataBinding.getColorFromResource(this.brushButton, android.R.color.transparent);
            // 0 and 8 are View.VISIBLE and View.GONE. Only the tool's showColorPicker decides the
            // picker.
            colorPickerViewVisibility = showColorPicker ? 0 : 8;
            // Only EDIT_TEXT shows the text panel. TEXT highlights the text button but leaves the
            // panel GONE.
            textEditModeVisibility = isEditModeText ? 0 : 8;
        }
        if((dirtyFlags & 0x3L) != 0) {
            // The text tool highlights the text button and also shows the thickness bar
            isEditModeAnyText = isEditModeText || isEditModeTextTool;
            // The thickness bar shows for BRUSH and TEXT but hides for EDIT_TEXT. For example,
            // with tool TEXT both isEditModeAnyText and isEditModeTextOrBrush are true, so the
            // text button sits at alpha 1.0 and the bar is VISIBLE.
            isEditModeTextOrBrush = isEditModeBrush || isEditModeTextTool;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isEditModeAnyText ? 0x200L | 0x2000L : 0x100L | 0x1000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isEditModeTextOrBrush ? 0x80L : 0x40L;
            }
            textEditModeTint = isEditModeAnyText
                    ? ViewDataBinding.getColorFromResource(this.textToolButton, com.solralor.nlearn.teacher.R.color.isSelected)
                    : ViewDataBinding.getColorFromResource(this.textToolButton, android.R.color.transparent);
            textEditModeAlpha = isEditModeAnyText ? 1.0f : 0.5f;
            brushEditModeVisibility = isEditModeTextOrBrush ? 0 : 8;
        }

        // Updating Views

        if ((3L & dirtyFlags) != 0) {
            // api target 11
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                // On builds below these API levels the alpha and tint calls are skipped, while the
                // visibility updates below still run.
                this.brushButton.setAlpha(brushEditModeAlpha);
                this.brushLabel.setAlpha(brushEditModeAlpha);
                this.textToolLabel.setAlpha(textEditModeAlpha);
                this.textToolButton.setAlpha(textEditModeAlpha);
            }
            // api target 21
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                // Each tint is wrapped in a single-color ColorStateList, so every state of the
                // button uses the same color.
                this.brushButton.setBackgroundTintList(ColorStateList.valueOf(brushEditModeTint));
                this.textToolButton.setBackgroundTintList(ColorStateList.valueOf(textEditModeTint));
            }
            // Visibility needs no version check and is applied on every pass that has bit 0x1 or
            // 0x2 set.
            this.textToolPanel.setVisibility(textEditModeVisibility);
            this.thicknessSeekBar.setVisibility(brushEditModeVisibility);
            this.viewColorPickerVertical.setVisibility(colorPickerViewVisibility);
        }
        // Bit 0x2 is set only by invalidateAll. These fixed seek bar sizes are therefore applied
        // on the first pass and after full invalidations, not on tool changes.
        if (((dirtyFlags & 0x2) != 0)) {
            this.thicknessSeekBar.setBigCircleThickness(20.0F);
            this.thicknessSeekBar.setCircleMargin(20.0F);
            this.thicknessSeekBar.setSmallCircleThickness(4.0F);
        }
    }
}
