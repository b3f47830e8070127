package app.pages.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.doubts.ImageAdapter

/**
 * A tap on a solution image slot: the empty slot ("") asks for a new image, any other opens the
 * images full screen at the tapped one.
 */
class PageClickListener(
    private val adapter: ImageAdapter,
    private val holder: RecyclerView.ViewHolder,
    @Suppress("unused") private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (adapter.getItem(position).isEmpty()) {
            adapter.onAddImage()
        } else {
            val images = adapter.currentList.filter { it.isNotBlank() }
            adapter.onImageClick(images, images.indexOf(adapter.getItem(position)))
        }
    }
}
