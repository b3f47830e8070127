/*
 * List adapter that binds each doubt to one layout holding two image sliders and their page
 * indicators. The thumbnail slider always shows the doubt's own images, while the second slider is
 * filled only for closed doubts, with the solution's images. Taps on either slider report an image
 * list and the tapped index through onImagesSelected, so the caller decides what to show.
 */
package app.doubts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import app.databinding.PelvaVikBinding
import app.picker.PageChangeListener
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.FlaggedDoubt
import com.solralor.nlearn.teacher.models.OpenedDoubt
import datepicker.inflateBinding

class DoubtAdapter(
    private val onImagesSelected: (images: List<String>, selected: Int) -> Unit
) : BaseListAdapter<Doubt>(Doubt.DiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DoubtViewHolder(parent.inflateBinding(R.layout.item_doubt_detail) as PelvaVikBinding)
    }

    @Suppress("unused")
    inner class DoubtViewHolder(private val binding: PelvaVikBinding) : BaseViewHolder(binding) {

        init {
            binding.thumbSlider.setOnImageChangeListener(PageChangeListener(binding.thumbDotsIndicator))
            binding.imageSlider.setOnImageChangeListener(PageChangeListener(binding.dotsIndicator))
            // Listeners are set once per holder and read the item at click time, so a recycled
            // holder reports the images of whatever doubt it currently shows.
            binding.thumbSlider.setOnItemClickListener { selected ->
                val doubt = getItem(position)
                onImagesSelected(doubt.imageList, selected)
            }
            // Only closed doubts carry solution images, so taps here are ignored for the other
            // kinds.
            binding.imageSlider.setOnItemClickListener { selected ->
                val doubt = getItem(position)
                if (doubt is ClosedDoubt) {
                    onImagesSelected(doubt.solution.imageList, selected)
                }
            }
        }

        override fun bind(item: Any?) {
            val doubt = item as Doubt
            binding.setDoubt(doubt)
            binding.thumbSlider.setImageList(doubt.imageList)
            binding.thumbDotsIndicator.setTotalIndexes(doubt.imageList.size)
            binding.setCurrentPage(0)
            // The caption is the solution text, the flag description or an empty string. The
            // section is expanded only for a closed doubt whose solution has at least one image.
            when (item) {
                is ClosedDoubt -> {
                    binding.setExpanded(item.solution.imageList.isNotEmpty())
                    binding.setCaption(item.solution.text)
                    binding.imageSlider.setImageList(item.solution.imageList)
                    binding.dotsIndicator.setTotalIndexes(item.solution.imageList.size)
                    binding.setCurrentPage(item.solutionRating)
                }
                is FlaggedDoubt -> {
                    binding.setExpanded(false)
                    binding.setCaption(item.flagDescription)
                }
                is OpenedDoubt  -> {
                    binding.setExpanded(false)
                    binding.setCaption("")
                }
            }

        }
    }

}
