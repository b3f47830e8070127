/*
 * Shows Assignment items in a RecyclerView, with the base list adapter comparing items through
 * Assignment.DiffUtils. Each holder is inflated from the item_assignment layout and gets its click
 * listener once, when constructed. On every bind it receives the assignment object and a divider
 * color chosen by isInteractiveScrolls.
 */
package app.assignment

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import app.databinding.AssignmentItemBinding
import app.pages.adapter.ItemClickListener
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Assignment
import datepicker.inflateBinding

class AssignmentAdapter(val onItemClick: (Assignment) -> Unit) :  BaseListAdapter<Assignment>(Assignment.DiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AssignmentViewHolder(parent.inflateBinding(R.layout.item_assignment))
    }

    inner class AssignmentViewHolder(private val binding: AssignmentItemBinding) : BaseViewHolder(binding) {

        init {
            // Set click listener here once during initialization
            binding.root.setOnClickListener(ItemClickListener(this@AssignmentAdapter, this, 1))
        }

        /**
         * Casts the item to Assignment, so binding a null or any other type throws
         * ClassCastException.
         */
        override fun bind(item: Any?) {
            // Bind the data to the view
            val assignment = item as Assignment
            binding.setAssignment(assignment)

            // Conditionally update the background color
            if (assignment.isInteractiveScrolls) {
                binding.divider.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.interactive_scrolls_color)
                )
            } else {
                // Both branches set a color because holders are recycled; a holder that last
                // showed an interactive-scrolls item would otherwise keep that color.
                binding.divider.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.assignment_color)
                )
            }
        }
    }
}
