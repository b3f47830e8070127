/*
 * Picker callback that passes a non-null text value to the view model's addImagePath and ignores
 * null.
 */
package app.pelvavik

import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment

class DoubtTextListener(
    private val fragment: PelvaVikFragment
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        text?.let { fragment.viewModel.addImagePath(it) }
    }
}
