package doubtdetaildi

import app.base.BaseFragment
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment

/** A tapped solution image opens the solution images full screen. */
class ImageSelectHandler(private val fragment: BaseFragment<*, *>) : (List<String>, Int) -> Unit {
    override fun invoke(images: List<String>, selected: Int) =
        (fragment as PelvaVikFragment).openImagePreview(images, selected)
}
