package doubtdetaildi

import app.base.BaseFragment
import app.pelvavik.PhotoOptionListener
import app.picker.PhotoOption
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment

/** The empty image slot: offers taking a photo or choosing one. */
class ImageRemoveHandler(private val fragment: BaseFragment<*, *>) : () -> Unit {
    override fun invoke() {
        PhotoOption.choose(fragment.requireContext(), PhotoOptionListener(fragment as PelvaVikFragment))
    }
}
