/*
 * Shows Page items in a RecyclerView through a data-binding row: an unresolved page's card is
 * dimmed, and the row image comes from one of three sources. A click hands the adapter's whole
 * current list and the clicked position to the callback.
 */
package app.pages.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import app.databinding.PageItemBinding
import app.image.loadImage
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Page
import datepicker.inflateBinding
import java.io.File

class PageAdapter(
    val onItemClick: (pages: List<Page>, position: Int) -> Unit,
) : BaseListAdapter<Page>(Page.DiffUtils()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PageViewHolder(parent.inflateBinding(R.layout.item_paper))

    inner class PageViewHolder(private val binding: PageItemBinding) : BaseViewHolder(binding) {
        init {
            // The listener is set once per holder but reads currentList and adapterPosition when
            // tapped, so it reports the row's position at click time, not at creation.
            binding.root.setOnClickListener { onItemClick(currentList, adapterPosition) }
        }

        override fun bind(item: Any?) {
            // Any item that is not a Page makes this cast throw ClassCastException.
            val page = item as Page

            binding.setPage(page)
            // Resolved pages show at full opacity and unresolved ones at 0.3, so a card stays
            // faint until isResolved is true.
            if (page.isResolved) {
                binding.card.alpha = 1f
            } else {
                binding.card.alpha = 0.3f
            }

            // Prefer the local answer file, then the correction image, then the solution image
            if (!page.answer.isNullOrBlank()) {
                // answer is used as a local file path; the blank check above keeps empty or
                // whitespace-only values from reaching File.
                binding.image.setImageURI(Uri.fromFile(File(page.answer!!)))
            } else if (!page.correctionUrl.isNullOrBlank()) {
                binding.image.loadImage(page.correctionUrl)
            } else {
                binding.image.loadImage(page.solutionUrl)
            }
        }
    }
}
