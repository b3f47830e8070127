/*
 * Handles four editor actions chosen by an action code: 0 and 1 forward the click to the redo and
 * brush buttons, 2 turns the typed text into a new text layer on the canvas, and any other code
 * resets the canvas. The text branch hides the keyboard and reads the edit field. It fits the text
 * to the layer bounds by shrinking and, if that is not enough, ellipsizing, then adds the layer,
 * updates undo/redo and switches the tool and canvas into text mode. The reset branch undoes every
 * drawn object, clears undo/redo, restores the colour picker, mode and tint, and reloads the
 * original file if there is one.
 */
package app.ui.listeners;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.solralor.imageeditor.CanvasEditorView;
import com.solralor.imageeditor.ImageEditorActivity;

import f9.ImageEditorBindingBase;
import extensions.ViewExtensions;
import gesture.CanvasActionListener;
import layers.TextLayer;
import layers.TextLayerView;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import tasks.AddLayerTask;

import java.util.Objects;
import java.util.WeakHashMap;

public final class EditorTextToolListener implements View.OnClickListener {
    public final int action;
    public final ImageEditorActivity activity;

    /**
     * One instance is made per control: the action code picks the branch, and the activity
     * supplies the binding that every branch reads.
     */
    public EditorTextToolListener(ImageEditorActivity imageEditorActivity, int action) {
        this.action = action;
        this.activity = imageEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageEditorActivity redoActivity = this.activity;
                KProperty<Object>[] redoProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(redoActivity, "this$0");
                ImageEditorBindingBase redoBinding = redoActivity.binding;
                if (redoBinding != null) {
                    redoBinding.redoButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ImageEditorActivity toolActivity = this.activity;
                KProperty<Object>[] toolProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(toolActivity, "this$0");
                ImageEditorBindingBase toolBinding = toolActivity.binding;
                if (toolBinding != null) {
                    toolBinding.brushButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ImageEditorActivity textActivity = this.activity;
                KProperty<Object>[] textProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                ImageEditorBindingBase editTextBinding = textActivity.binding;
                if (editTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatEditText appCompatEditText = editTextBinding.editText;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "editText");
                // The keyboard is hidden before the text is read, so it closes even when the text
                // turns out to be empty.
                ViewExtensions.hideSoftKeyboard(appCompatEditText);
                ImageEditorBindingBase textFieldBinding = textActivity.binding;
                if (textFieldBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = String.valueOf(textFieldBinding.editText.getText());
                // Empty text ends the branch: no layer is added and the tool and mode are left
                // unchanged.
                boolean hasText = text.length() > 0;
                if (hasText) {
                    ImageEditorBindingBase canvasBinding = textActivity.binding;
                    if (canvasBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CanvasEditorView canvasEditorView = canvasBinding.canvasEditorView;
                    // The value from getResultHolder is unboxed and used as the text colour.
                    int intValue = ((Number) textActivity.getResultHolder()).intValue();
                    Objects.requireNonNull(canvasEditorView);
                    canvasEditorView.finishEditing();
                    canvasEditorView.textLayerView.setVisibility(0);
                    Context context = canvasEditorView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    TextLayer textLayer = new TextLayer(context);
                    textLayer.text = text;
                    textLayer.textPaint.setColor(intValue);
                    // Alpha is forced to 255, so the text is fully opaque whatever alpha the
                    // chosen colour carried.
                    textLayer.textPaint.setAlpha(255);
                    int height = textLayer.bounds.height();
                    int width = textLayer.bounds.width();
                    String str = textLayer.text;
                    // Fitting only runs when there is text and the layer bounds have a positive
                    // height and width; otherwise no staticLayout is built here and the layer is
                    // added as it is.
                    if (str != null && !(str.length() == 0) && height > 0 && width > 0) {
                        float maxSize = textLayer.maxTextSize;
                        if (!(maxSize <= 0.0f)) {
                            // Shrinks the text size until the text fits the height or the minimum size is reached
                            float textSize = maxSize;
                            int textHeight = textLayer.measureTextHeight(str, width, textSize);
                            while (textHeight > height) {
                                float minSize = textLayer.minTextSize;
                                if (!(textSize > minSize)) {
                                    break;
                                }
                                // Each step shrinks the size by 2 but never below minTextSize. For
                                // example, with a maximum of 40 and a minimum of 13, the sizes go
                                // 40, 38, …, 14 and then 13 (clamped rather than 12). The loop
                                // stops at the first size that fits, or at 13 if none does.
                                textSize = Math.max(textSize - 2, minSize);
                                textHeight = textLayer.measureTextHeight(str, width, textSize);
                            }
                            // Still too tall at the minimum size: cut the text and append the ellipsis
                            if (textSize == textLayer.minTextSize && textHeight > height) {
                                TextPaint textPaint = textLayer.textPaint;
                                TextPaint fittingPaint = new TextPaint(textPaint);
                                fittingPaint.setTextSize(textSize);
                                // A copy of the paint carries the minimum size, so the layer's own
                                // paint is untouched until the final size is set; with padding
                                // off, line positions are measured without extra font padding.
                                StaticLayout layout = StaticLayout.Builder.obtain(str, 0, str.length(), fittingPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, textLayer.lineSpacingMultiplier).setIncludePad(false).build();
                                Intrinsics.checkNotNull(layout);
                                if (layout.getLineCount() > 0) {
                                    int lineForVertical = layout.getLineForVertical(height) - 1;
                                    if (lineForVertical >= 0) {
                                        int lineStart = layout.getLineStart(lineForVertical);
                                        int lineEnd = layout.getLineEnd(lineForVertical);
                                        float lineWidth = layout.getLineWidth(lineForVertical);
                                        float measureText = fittingPaint.measureText(textLayer.ellipsis);
                                        while (width < lineWidth + measureText) {
                                            lineEnd--;
                                            lineWidth = fittingPaint.measureText(str.subSequence(lineStart, lineEnd).toString());
                                        }
                                        // Everything before lineEnd is kept, so all earlier lines
                                        // survive whole and only the last visible line is
                                        // shortened.
                                        String newText = ((Object) str.subSequence(0, lineEnd)) + textLayer.ellipsis;
                                        Intrinsics.checkNotNullParameter(newText, "text");
                                        textLayer.text = newText;
                                    }
                                }
                            }
                            // The final layout uses the fitted size on the layer's own paint, the
                            // layer's alignment and bounds width, and includes font padding.
                            textLayer.textPaint.setTextSize(textSize);
                            String layoutText = textLayer.text;
                            Intrinsics.checkNotNull(layoutText);
                            String measuredText = textLayer.text;
                            Intrinsics.checkNotNull(measuredText);
                            textLayer.staticLayout = StaticLayout.Builder.obtain(layoutText, 0, measuredText.length(), textLayer.textPaint, textLayer.bounds.width()).setAlignment(textLayer.alignment).setLineSpacing(0.0f, textLayer.lineSpacingMultiplier).setIncludePad(true).build();
                        }
                    }
                    TextLayerView textLayerView = canvasEditorView.textLayerView;
                    Objects.requireNonNull(textLayerView);
                    // If the view has not yet been laid out, adding is deferred by posting an
                    // AddLayerTask to the view, so it runs later on the UI thread.
                    if (textLayerView.isLaidOut()) {
                        textLayerView.addLayer(textLayer, 1);
                    } else {
                        textLayerView.post(new AddLayerTask(textLayerView, textLayer));
                    }
                    // After the add, undo is enabled and redo is disabled; actionListener may be
                    // null, so it is re-read and null-checked before each call.
                    CanvasActionListener undoListener = canvasEditorView.actionListener;
                    if (undoListener != null) {
                        undoListener.setUndoEnabled(true);
                    }
                    CanvasActionListener redoListener = canvasEditorView.actionListener;
                    if (redoListener != null) {
                        redoListener.setRedoEnabled(false);
                    }
                    CanvasActionListener addedListener = canvasEditorView.actionListener;
                    if (addedListener != null) {
                        addedListener.onTextAdded();
                    }
                    ImageEditorBindingBase toolStateBinding = textActivity.binding;
                    if (toolStateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The binding's tool and the canvas mode are both set to TEXT, so the two stay
                    // in step.
                    CanvasEditorView.CanvasMode textMode = CanvasEditorView.CanvasMode.TEXT;
                    toolStateBinding.setTool(textMode);
                    ImageEditorBindingBase modeBinding = textActivity.binding;
                    if (modeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    modeBinding.canvasEditorView.setMode(textMode);
                    return;
                }
                return;
            default:
                ImageEditorActivity resetActivity = this.activity;
                KProperty<Object>[] resetProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(resetActivity, "this$0");
                ImageEditorBindingBase resetBinding = resetActivity.binding;
                if (resetBinding != null) {
                    CanvasEditorView resetCanvasView = resetBinding.canvasEditorView;
                    // undo is called until drawObjects is empty, so this loop only ends if each
                    // undo removes an object; undo and redo are then both switched off.
                    while (!resetCanvasView.drawObjects.isEmpty()) {
                        resetCanvasView.undo();
                    }
                    CanvasActionListener resetUndoListener = resetCanvasView.actionListener;
                    if (resetUndoListener != null) {
                        resetUndoListener.setUndoEnabled(false);
                    }
                    CanvasActionListener resetRedoListener = resetCanvasView.actionListener;
                    if (resetRedoListener != null) {
                        resetRedoListener.setRedoEnabled(false);
                    }
                    ImageEditorBindingBase colorBinding = resetActivity.binding;
                    if (colorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The colour picker, editor mode and tint go back to their starting values
                    // before the image is reloaded.
                    colorBinding.viewColorPickerVertical.reset();
                    resetActivity.resetEditorMode();
                    resetActivity.applyTintColor(-16777216);
                    // Without an original file path the canvas is simply left cleared; otherwise
                    // that file is loaded again, with a ShowInvalidImageAction built on this
                    // activity passed to loadImage.
                    if (resetActivity.getOriginalFilePath() != null) {
                        ImageEditorBindingBase imageBinding = resetActivity.binding;
                        if (imageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        imageBinding.canvasEditorView.loadImage(resetActivity.getOriginalFilePath(), new ShowInvalidImageAction(resetActivity));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
