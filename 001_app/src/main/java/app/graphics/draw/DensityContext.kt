package app.graphics.draw

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Supplies a packed size, a density and a layout direction for drawing.
 */
interface DensityContext {
    val size: Long
    val density: Density
    val layoutDirection: LayoutDirection
}
