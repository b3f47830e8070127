/*
 * Forwards a selected date in milliseconds to a callback, then logs it through Timber.
 */
package datepicker

import timber.log.Timber

class SingleDateSelectionListener(
    val onDateSelected: (Long) -> Unit
) : (Long) -> Unit {

    override fun invoke(selection: Long) {
        onDateSelected(selection)
        Timber.e("The selected date is $selection")
    }
}
