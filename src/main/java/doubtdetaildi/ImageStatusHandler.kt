package doubtdetaildi

import app.base.BaseViewModel
import app.pelvavik.PelvaVikViewModel

/** A solution image's remove badge: takes the image at the position out of the answer. */
class ImageStatusHandler(private val viewModel: BaseViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = (viewModel as PelvaVikViewModel).removeImage(position)
}
