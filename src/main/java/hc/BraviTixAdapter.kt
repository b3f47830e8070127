/*
 * Shows BraviTixStudent items in rows inflated from item_term_exam_student and hands the tapped
 * row's student to onItemClick.
 */
package hc

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.BraviTixStudent
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import datepicker.inflateBinding
import app.databinding.BraviTixStudentBinding

class BraviTixAdapter(
    val onItemClick: (BraviTixStudent) -> Unit,
) : BaseListAdapter<BraviTixStudent>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // There is only one row type, so viewType is ignored.
        return AltaTixViewHolder(parent.inflateBinding(R.layout.item_term_exam_student))
    }

    inner class AltaTixViewHolder(
        val binding: BraviTixStudentBinding,
    ) : BaseViewHolder(binding) {

        init {
            // The listener is attached once per holder and looks up the position at tap time, so
            // recycled holders report the item they currently show.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while a holder is detached or being
                // removed, so those taps are dropped.
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }

        override fun bind(item: Any?) {
            // Items must be BraviTixStudent, and the binding must come from the layout inflated
            // above.
            val student = item as BraviTixStudent
            (binding as BraviTixStudentBinding).setBraviTixStudent(student)
        }
    }
}
