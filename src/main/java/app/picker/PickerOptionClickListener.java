package app.picker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for an option row: passes the section's item for this holder's adapter position to the
 * dialog's selection callback, then closes the dialog.
 */
public final class PickerOptionClickListener implements View.OnClickListener {
    public final PickerDialog dialog;
    public final PickerDialog.Section section;
    public final PickerDialog.Section.OptionHolder viewHolder;

    @Override
    public final void onClick(View view) {
        PickerDialog.Section this$1 = this.section;
        PickerDialog.Section.OptionHolder this$2 = this.viewHolder;
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullParameter(this$2, "this$2");
        // The callback runs before dismiss(), so the dialog is still showing while the selection
        // is handled.
        dialog.onItemSelected.invoke(this$1.getItem(this$2.getBindingAdapterPosition()));
        dialog.dismiss();
    }

    public PickerOptionClickListener(PickerDialog pickerDialog, PickerDialog.Section section2, PickerDialog.Section.OptionHolder optionHolder) {
        this.dialog = pickerDialog;
        this.section = section2;
        this.viewHolder = optionHolder;
    }
}
