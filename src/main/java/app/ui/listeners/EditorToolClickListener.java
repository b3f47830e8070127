/*
 * Dispatches editor toolbar clicks by action code. Code 0 acts as the back key, 1 forwards to the
 * reset button, 2 toggles brush mode, and any other code redoes the last undone drawing. Brush
 * mode keeps the binding's tool, the canvas mode and the stroke width in step. Redo moves an
 * object from redoStack back to drawObjects and then refreshes undo/redo availability. Branches
 * that read binding throw UninitializedPropertyAccessException if it is not set.
 */
package app.ui.listeners;

import android.view.View;

import com.solralor.imageeditor.CanvasEditorView;
import com.solralor.imageeditor.ImageEditorActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import f9.ImageEditorBindingBase;
import gesture.CanvasActionListener;
import drawing.DrawObject;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class EditorToolClickListener implements View.OnClickListener {
    public final int action;
    public final ImageEditorActivity activity;

    /**
     * The activity is the only state; the action code set here fixes which branch every click
     * takes.
     */
    public EditorToolClickListener(ImageEditorActivity imageEditorActivity, int action) {
        this.action = action;
        this.activity = imageEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageEditorActivity backActivity = this.activity;
                KProperty<Object>[] backProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(backActivity, "this$0");
                backActivity.onBackPressed();
                return;
            case 1:
                ImageEditorActivity resetActivity = this.activity;
                KProperty<Object>[] resetProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(resetActivity, "this$0");
                ImageEditorBindingBase resetBinding = resetActivity.binding;
                if (resetBinding != null) {
                    resetBinding.buttonReset.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ImageEditorActivity brushActivity = this.activity;
                KProperty<Object>[] brushProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(brushActivity, "this$0");
                // The keyboard is hidden first, whether the brush ends up on or off.
                brushActivity.hideKeyboard();
                ImageEditorBindingBase brushBinding = brushActivity.binding;
                if (brushBinding != null) {
                    CanvasEditorView.CanvasMode currentTool = brushBinding.tool;
                    CanvasEditorView.CanvasMode brushMode = CanvasEditorView.CanvasMode.BRUSH;
                    // Toggles the brush off when it is already selected
                    if (currentTool == brushMode) {
                        CanvasEditorView.CanvasMode defaultMode = CanvasEditorView.CanvasMode.DEFAULT;
                        // Turning the brush off sets both the binding's tool and the canvas mode
                        // to DEFAULT and returns without touching the stroke width.
                        brushBinding.setTool(defaultMode);
                        ImageEditorBindingBase defaultModeBinding = brushActivity.binding;
                        if (defaultModeBinding != null) {
                            defaultModeBinding.canvasEditorView.setMode(defaultMode);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Any other current tool, including TEXT, is replaced by BRUSH.
                    brushBinding.setTool(brushMode);
                    ImageEditorBindingBase brushModeBinding = brushActivity.binding;
                    if (brushModeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    brushModeBinding.canvasEditorView.setMode(brushMode);
                    ImageEditorBindingBase seekBarBinding = brushActivity.binding;
                    if (seekBarBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The stroke width is read from the thickness seek bar's current progress, so
                    // each time the brush is turned on it takes the width the slider shows.
                    float strokeWidthFromProgress = seekBarBinding.thicknessSeekBar.getStrokeWidthFromProgress();
                    ImageEditorBindingBase strokeBinding = brushActivity.binding;
                    if (strokeBinding != null) {
                        strokeBinding.canvasEditorView.setStrokeWidth(strokeWidthFromProgress);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ImageEditorActivity redoActivity = this.activity;
                KProperty<Object>[] redoProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(redoActivity, "this$0");
                ImageEditorBindingBase redoBinding = redoActivity.binding;
                if (redoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CanvasEditorView canvasEditorView = redoBinding.canvasEditorView;
                // An empty redo stack makes the click do nothing, and undo/redo state stays as it
                // was.
                if (!(!canvasEditorView.redoStack.isEmpty())) {
                    return;
                }
                // Moves the last undone object back onto the canvas
                DrawObject drawObject = (DrawObject) CollectionsKt.last(canvasEditorView.redoStack);
                // The top of redoStack is its last element: that element is appended to
                // drawObjects and then removed by its last index. For example, redoStack [a, b]
                // becomes [a], and b becomes the newest drawn object.
                canvasEditorView.drawObjects.add(drawObject);
                ArrayList redoList = canvasEditorView.redoStack;
                redoList.remove(CollectionsKt.getLastIndex(redoList));
                canvasEditorView.redrawObject(drawObject);
                CanvasActionListener undoListener = canvasEditorView.actionListener;
                if (undoListener != null) {
                    // Undo is enabled whenever drawObjects is non-empty, which holds right after
                    // the add. Redo stays enabled only while objects remain on the redo stack, so
                    // redoing the last one turns it off.
                    undoListener.setUndoEnabled(!canvasEditorView.drawObjects.isEmpty());
                }
                CanvasActionListener redoListener = canvasEditorView.actionListener;
                if (redoListener != null) {
                    redoListener.setRedoEnabled(!canvasEditorView.redoStack.isEmpty());
                    return;
                }
                return;
        }
    }
}
