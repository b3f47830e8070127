/*
 * Dialog base that sizes its window to a share of the screen height, optionally places and dims
 * it, inflates its data-binding layout and then wires up the filter sheet. All setup runs once in
 * onCreate, which subclasses cannot override, so they only supply layoutId and an optional
 * gravity. The wiring expects the instance to be a FilterDialog and the layout to inflate to a
 * FilterSheetBinding. It hands the dialog's type adapter, filter items and click listeners to the
 * sheet's views.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.FilterSheetBinding
import app.ui.filter.ApplyClickListener
import app.ui.filter.ClearClickListener
import app.ui.filter.StartDateClickListener
import app.ui.filter.NavigationClickListener
import com.android.searchmodule.FilterDialog
import com.solralor.nlearn.teacher.R

abstract class BaseBindingDialog<Binding : ViewDataBinding> @JvmOverloads constructor(
    context: Context, private val gravity: Int? = null
) : Dialog(context, R.style.full_screen_dialog) {

    lateinit var binding: Binding

    abstract val layoutId: Int

    val heightPercent: Int = 85


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Multiplying before dividing keeps integer precision: a 2000 px tall display gives 2000 *
        // 85 / 100 = 1700 px.
        window?.setLayout(
            MATCH_PARENT,
            context.resources.displayMetrics.heightPixels * heightPercent / 100
        )
        // Without a gravity the window keeps its default placement and no dim is added.
        gravity?.let {
            window?.setGravity(it)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setDimAmount(0.6f)
        }
        setCanceledOnTouchOutside(true)
        val dialog = this as FilterDialog
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)

        setContentView(binding.root)

        // filter list, buttons and toolbar navigation
        val filterBinding = binding as FilterSheetBinding
        filterBinding.filterTypesRecyclerView.adapter = dialog.typeAdapter
        dialog.typeAdapter.submitList(dialog.filterItems)
        filterBinding.dateRangeBinding.root.setOnClickListener(StartDateClickListener(dialog))
        filterBinding.applyButton.setOnClickListener(ApplyClickListener(dialog, 0))
        filterBinding.clearButton.setOnClickListener(ClearClickListener(dialog, 0))
        filterBinding.toolbar.setNavigationOnClickListener(NavigationClickListener(dialog, 0))
    }
}
