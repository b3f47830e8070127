package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.base.BaseViewHolder
import app.databinding.ZoomImageBinding
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding
import timber.log.Timber

class ImageAdapter() : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type inflates the same preview layout.
        return ImageViewHolder(parent.inflateBinding(R.layout.item_image_preview))
    }



    inner class ImageViewHolder(private val binding: ZoomImageBinding) : BaseViewHolder(binding) {
        override fun bind(item: Any?) {
            (item as String).also {
                Timber.d("ImageAdapter : onBind  - $it")
                binding.setImageUrl(it)
            }
        }
    }

}
