/*
 * Implements Density by forwarding density and fontScale to the current scope, which starts as
 * EmptyDensityScope. It also keeps the draw block most recently recorded.
 */
package app.graphics.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density

class DensityDelegate : Density {
    var scope: DensityContext = EmptyDensityScope
    var pendingDraw: DrawBlockHolder? = null

    val size: Long
        get() = scope.size

    /**
     * Each call replaces pendingDraw, so any earlier holder is dropped.
     */
    fun recordDraw(block: (ContentDrawScope) -> Unit): DrawBlockHolder =
        DrawBlockHolder(block).also { pendingDraw = it }

    override val density: Float
        get() = scope.density.density

    override val fontScale: Float
        get() = scope.density.fontScale
}
