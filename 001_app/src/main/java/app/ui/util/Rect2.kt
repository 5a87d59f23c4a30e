package app.ui.util

import androidx.compose.ui.util.packFloats
import kotlin.math.max
import kotlin.math.min
import app.ui.util.AppUtils.format

/**
 * An immutable, 2D, axis-aligned, floating-point rectangle whose coordinates are relative to
 * a given origin. A Rect is represented by four floats: [left], [top], [right], and [bottom].
 */
data class Rect2(val left: Float, val top: Float, val right: Float, val bottom: Float){
    /**
     * Returns a new rectangle translated by the given offset.
     *
     * To translate a rectangle by separate x and y components, see the
     * [translate] function.
     */
    fun translate(offset: Offset): Rect2 {
        // Throws when offset is Unspecified, because reading its x fails.
        return translate(offset.x, offset.y)
    }

    /**
     * Returns the center point of this rectangle.
     */
    fun getCenter(): Long {
        // For example, (0, 0, 10, 4) gives the center (5, 2), packed the same way as Offset.
        return packFloats((right - left) / 2f + left, (bottom - top) / 2f + top)
    }

    /**
     * Returns the intersection of this rectangle and [other].
     */
    fun intersect(other: Rect2) = Rect2(
        max(left, other.left),
        max(top, other.top),
        min(right, other.right),
        min(bottom, other.bottom)
    )
    /**
     * Returns a new rectangle translated by [dx] horizontally and [dy] vertically.
     */
    fun translate(dx: Float, dy: Float): Rect2 =
        Rect2(left + dx, top + dy, right + dx, bottom + dy)

    companion object {
        /**
         * A rectangle at the origin with zero width and height, i.e. where all four sides are zero.
         */
        val Zero = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect2) return false

        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal rects always hash alike.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        return bottom.compareTo(other.bottom) == 0
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String =
        "Rect.fromLTRB(${left.format()}, ${top.format()}, ${right.format()}, ${bottom.format()})"
}
