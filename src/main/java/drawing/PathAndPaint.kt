/*
 * Pairs a graphics Path with the Paint used to draw it.
 */
package drawing

import android.graphics.Paint
import android.graphics.Path

data class PathAndPaint(
    val path: Path,
    val paint: Paint
)
