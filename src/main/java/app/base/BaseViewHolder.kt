package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row built on a data binding. The binding itself is kept by each subclass (most keep it as a
 * private typed property), so the base only takes its root view.
 */
abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Binds one item of the adapter to this row. */
    abstract fun bind(item: Any?)
}
