package datepicker

import android.content.DialogInterface
import android.view.View
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** The picker's dismissing button: runs [onDismiss], then closes [picker]. */
class DatePickerPositiveListener(
    private val onDismiss: (() -> Unit)?,
    private val picker: MaterialDatePicker<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDismiss?.invoke()
        picker.dismiss()
    }
}

/** A cancelled picker runs [onCancel]. */
class DatePickerCancelListener(
    private val onCancel: (() -> Unit)?,
    private val picker: MaterialDatePicker<*>? = null
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancel?.invoke()
    }
}

/** Passes the confirmed day of a single-date picker on. */
class SelectionChangedAdapter(
    private val onSelected: (Long) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        onSelected(selection)
    }
}

/** Passes the confirmed range of a date-range picker on. */
class DateRangeSelectionForwarder(
    private val onSelected: (Pair<Long, Long>) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        onSelected(selection)
    }
}
