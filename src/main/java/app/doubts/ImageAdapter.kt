/*
 * Adapter for a list of image strings, where each row shows its string as text and forwards clicks
 * to the callbacks given at construction.
 */
package app.doubts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.databinding.MediaItemBinding
import app.pages.adapter.PageClickListener
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding

class ImageAdapter(
    val onImageClick: (images: List<String>, selected: Int) -> Unit,
    val onAddImage: () -> Unit,
    val onRemoveImage: (item: Int) -> Unit
) : BaseAdapter<String>() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(parent.inflateBinding(R.layout.item_doubt_image) as MediaItemBinding)
    }

    @Suppress("unused")
    inner class ImageViewHolder(private val binding: MediaItemBinding) : BaseViewHolder(binding) {

        init {
            binding.root.setOnClickListener(PageClickListener(this@ImageAdapter, this, 2))
            // bindingAdapterPosition is read at click time, so onRemoveImage gets the row's
            // current index, or -1 if the row is no longer bound.
            binding.badge.setOnClickListener { onRemoveImage(bindingAdapterPosition) }
        }

        override fun bind(item: Any?) {
            binding.setText(item as String)
        }
    }
}
