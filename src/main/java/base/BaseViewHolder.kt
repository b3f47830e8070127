package base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A holder over a data binding that shows one item of type [T]. */
abstract class BaseViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}
