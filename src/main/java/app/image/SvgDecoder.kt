/*
 * Glide decoder that turns an input stream into an AndroidSVG document, transparently unwrapping
 * gzip-compressed data first. It sniffs the first two bytes, parses the stream, closes it, and
 * then applies the requested width and height to the document.
 */
package app.image

import android.util.Log
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

/**
 * SVG Decoder
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        var parsed: SVG? = null
        var inputStream = source
        // mark/reset below needs mark support, so plain streams are wrapped in a buffer.
        if (!inputStream.markSupported()) {
            inputStream = BufferedInputStream(inputStream)
        }

        try {
            // The two bytes are combined low byte first, so gzip data (0x1f, 0x8b) gives 0x8b1f,
            // which equals GZIP_MAGIC. If sniffing throws, the stream is parsed unchanged.
            inputStream.mark(3)
            val byte1 = inputStream.read()
            val byte2 = inputStream.read()
            val magic = byte1 or (byte2 shl 8)
            inputStream.reset()

            if (magic == GZIPInputStream.GZIP_MAGIC) {
                inputStream = BufferedInputStream(GZIPInputStream(inputStream))
            }
        } catch (e: IOException) {
            // Ignored.
        }

        try {
            inputStream.mark(4096)
            parsed = SVG.getFromInputStream(inputStream)
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                Log.e("SVGParser", "Exception thrown closing input stream")
            }
        }

        // If parsing threw, the exception has already left this method after the close, so parsed
        // is set here.
        val svg = parsed!!

        // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the SVG keeps its own document size in
        // that case.
        if (width != Int.MIN_VALUE) {
            svg.setDocumentWidth(width.toFloat())
        }

        if (height != Int.MIN_VALUE) {
            svg.setDocumentHeight(height.toFloat())
        }

        return SimpleResource(svg)
    }
}
