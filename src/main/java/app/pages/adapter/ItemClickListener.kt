package app.pages.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.assignment.AssignmentAdapter

/** A row click: kind 1 hands the tapped assignment to the adapter's click callback. */
class ItemClickListener(
    private val adapter: Any,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val assignmentAdapter = adapter as AssignmentAdapter
        assignmentAdapter.onItemClick(assignmentAdapter.getItem(position))
    }
}
