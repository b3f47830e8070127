/*
 * Saves the edited image when a dialog button is pressed. It finishes editing on the canvas, takes
 * the bitmap from the canvas's paint view, starts SaveImageCoroutine in the activity's lifecycle
 * scope and dismisses the dialog. Running in that scope means the save is cancelled if the
 * activity is destroyed.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.solralor.imageeditor.CanvasEditorView;
import com.solralor.imageeditor.ImageEditorActivity;
import com.solralor.imageeditor.SaveImageCoroutine;

import kotlinx.coroutines.BuildersKt;
import f9.ImageEditorBindingBase;
import paint.PaintView;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SaveBitmapClickListener implements DialogInterface.OnClickListener {
    public final ImageEditorActivity activity;

    public SaveBitmapClickListener(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImageEditorActivity editorActivity = this.activity;
        KProperty<Object>[] properties = ImageEditorActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        ImageEditorBindingBase imageEditorBindingBase = editorActivity.binding;
        if (imageEditorBindingBase != null) {
            CanvasEditorView canvasEditorView = imageEditorBindingBase.canvasEditorView;
            // Editing is finished before the bitmap is read, so the save works from the canvas
            // state after that call.
            canvasEditorView.finishEditing();
            PaintView paintView = canvasEditorView.mPaintView;
            if (paintView != null) {
                Bitmap savingBitmap = paintView.getExtraBitmap();
                // launch returns at once, so the dialog is dismissed while the save may still be
                // running; the save's outcome is handled inside SaveImageCoroutine, not here.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editorActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveImageCoroutine(editorActivity, savingBitmap, null));
                dialogInterface.dismiss();
                return;
            }
            // A missing paint view throws as an unset mPaintView instead of being skipped.
            Intrinsics.throwUninitializedPropertyAccessException("mPaintView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
