package app.pdf

import androidx.recyclerview.widget.RecyclerView
import app.pdf2.PdfPageDecoder
import app.pdf2.PdfRegionDecoder
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder

/** Renders the PDF page of the holder's row as one bitmap. */
class PageBitmapDecoderFactory(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: PdfPageAdapter
) : DecoderFactory<ImageDecoder> {
    override fun make(): ImageDecoder =
        PdfPageDecoder(holder.bindingAdapterPosition, adapter.file!!, adapter.maxScale)
}

/** Renders the PDF page of the holder's row tile by tile. */
class PageRegionDecoderFactory(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: PdfPageAdapter
) : DecoderFactory<ImageRegionDecoder> {
    override fun make(): ImageRegionDecoder =
        PdfRegionDecoder(holder.bindingAdapterPosition, adapter.file!!, adapter.maxScale)
}
