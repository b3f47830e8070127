/*
 * Supplies one page item per counted page to a RecyclerView. Each holder, when bound, gives the
 * image view bitmap and region decoder factories that hold both the holder and this adapter, then
 * points the view at the file's absolute path. When file is null, binding leaves the view unset.
 * The item count is pageCount, whatever the file holds.
 */
package app.pdf

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.base.BindingViewHolder
import app.databinding.ImagePageBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding
import java.io.File

class PdfPageAdapter(val file: File?, val pageCount: Int): RecyclerView.Adapter<BaseViewHolder>() {
    var maxScale = 3f
    inner class PageViewHolder(private val pageBinding: ImagePageBinding) : BindingViewHolder(pageBinding) {
        override fun bind(o: Any?) {
            (o as Number).toInt()
            file?.let {
                // The factories are set before setImage so that the image source is decoded
                // through them.
                pageBinding.pageImage.setBitmapDecoderFactory(PageBitmapDecoderFactory(this, this@PdfPageAdapter))
                pageBinding.pageImage.setRegionDecoderFactory(PageRegionDecoderFactory(this, this@PdfPageAdapter))
                pageBinding.pageImage.setImage(ImageSource.uri(file.absolutePath))
            }
        }
    }

    /**
     * Every view type gets the same page layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = PageViewHolder(parent.inflateBinding(R.layout.item_pdf_page))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
    }

    override fun getItemCount(): Int = pageCount
}
