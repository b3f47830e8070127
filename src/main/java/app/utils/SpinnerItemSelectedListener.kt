package app.utils

import android.view.View
import android.widget.AdapterView
import androidx.databinding.InverseBindingListener

/**
 * Tells data binding to re-read the spinner's selection each time an item is selected, so the
 * bound value follows the user's choice.
 */
class SpinnerItemSelectedListener(private val bindingListener: InverseBindingListener): AdapterView.OnItemSelectedListener{
     override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
          bindingListener.onChange()
     }

     /**
      * Clearing the selection does not notify the binding, so the bound value stays at the last
      * selection.
      */
     override fun onNothingSelected(parent: AdapterView<*>?) {
     }

 }
