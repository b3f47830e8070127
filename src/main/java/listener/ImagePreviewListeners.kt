package listener

import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.ImageViewerBinding
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment

/** The image preview's back arrow. */
class NavigationClickListener(private val fragment: ImagePreviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigateUp()
    }
}

/**
 * The image preview's page buttons: kind 5 (the button the binding enables while a next page
 * exists) steps forward, kind 4 (the one enabled while a previous page exists) steps back.
 */
class PreviousClickListener(private val fragment: ImagePreviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = (fragment.binding as ImageViewerBinding).currentPosition
        fragment.selectPage(if (kind == 5) current + 1 else current - 1)
    }
}
