package base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter

/** A list adapter whose holders are [BaseViewHolder]s bound to the item at their position. */
abstract class BaseListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<in T>) :
    BaseAdapter<T>(diffCallback) {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<T>).bind(getItem(position))
    }
}
