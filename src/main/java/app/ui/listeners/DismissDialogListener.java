/*
 * A stateless dialog listener shared through the single INSTANCE; each click only dismisses the
 * dialog, whichever button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.solralor.imageeditor.ImageEditorActivity;

import kotlin.reflect.KProperty;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        KProperty<Object>[] properties = ImageEditorActivity.delegatedProperties;
        dialogInterface.dismiss();
    }
}
