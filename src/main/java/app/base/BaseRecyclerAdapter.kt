package app.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a list of image urls: one [BaseViewHolder] row per url.
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var urls: List<String> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setData(list: List<String>) {
        urls = list
    }

    override fun getItemCount(): Int = urls.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(urls[position])
    }
}
