/*
 * One drawn element: a path with its paint, or a sticker, either of which may be null, tagged with
 * its annotation tool.
 */
package drawing

import app.annotation.AnnotationTool
import sticker.StickerView

data class DrawObject(
    val pathAndPaint: PathAndPaint?,
    val sticker: StickerView?,
    val drawType: AnnotationTool
)
