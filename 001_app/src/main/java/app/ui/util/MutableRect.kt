/*
 * A rectangle of four mutable edges, all starting at zero. update narrows it to its intersection
 * with the given edges, and isEmpty reports when it has no area.
 */
package app.ui.util

import kotlin.math.max
import kotlin.math.min
import app.ui.util.AppUtils.format

class MutableRect {
    var left: Float = 0.0f
    var top: Float = 0.0f
    var right: Float = 0.0f
    var bottom: Float = 0.0f

    /**
     * Edges only move inward. For example, (0,0,10,10) updated with (5,-2,20,8) becomes
     * (5,0,10,8).
     */
    fun update(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = max(left, this.left)
        this.top = max(top, this.top)
        this.right = min(right, this.right)
        this.bottom = min(bottom, this.bottom)
    }

    fun isEmpty(): Boolean {
        return left >= right || top >= bottom
    }

    override fun toString(): String {
        return "MutableRect(" +
                "${left.format()}, " +
                "${top.format()}, " +
                "${right.format()}, " +
                "${bottom.format()}" +
                ")"
    }
}
