package doubtdetaildi

import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment

/** A tapped question or answer image opens the images full screen. */
class PelvaVikClickHandler(private val fragment: PelvaVikFragment) : (List<String>, Int) -> Unit {
    override fun invoke(images: List<String>, selected: Int) = fragment.openImagePreview(images, selected)
}
