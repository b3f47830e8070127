/*
 * Routes clicks from image editor controls by an action code. Codes 0 and 1 forward the click to
 * the undo and text-tool buttons through performClick, so those buttons' own listeners do the
 * work. Code 2 opens the save dialog, and any other code switches from the preview back to the
 * editor. Each branch that reads binding throws UninitializedPropertyAccessException if the
 * activity's view binding is not yet set, so clicks must only arrive after it is assigned.
 */
package app.ui.listeners;

import android.view.View;

import com.solralor.imageeditor.ImageEditorActivity;

import f9.ImageEditorBindingBase;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class EditorButtonClickListener implements View.OnClickListener {
    public final ImageEditorActivity activity;
    public final int action;

    /**
     * The activity is the only state; the action code, not the view that was clicked, decides the
     * behaviour, so one class serves several buttons.
     */
    public EditorButtonClickListener(ImageEditorActivity imageEditorActivity, int action) {
        this.action = action;
        this.activity = imageEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageEditorActivity undoActivity = this.activity;
                KProperty<Object>[] undoProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(undoActivity, "this$0");
                ImageEditorBindingBase undoBinding = undoActivity.binding;
                if (undoBinding != null) {
                    undoBinding.undoButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ImageEditorActivity textActivity = this.activity;
                KProperty<Object>[] textProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                ImageEditorBindingBase textBinding = textActivity.binding;
                if (textBinding != null) {
                    textBinding.textToolButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ImageEditorActivity saveActivity = this.activity;
                KProperty<Object>[] saveProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                saveActivity.showSaveImageDialog();
                return;
            default:
                ImageEditorActivity previewActivity = this.activity;
                KProperty<Object>[] previewProperties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                ImageEditorBindingBase editorBinding = previewActivity.binding;
                if (editorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the editor is shown and the
                // preview layout is taken out of layout entirely, not just hidden.
                editorBinding.editorView.setVisibility(0);
                ImageEditorBindingBase previewBinding = previewActivity.binding;
                if (previewBinding != null) {
                    previewBinding.previewImageLayout.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
