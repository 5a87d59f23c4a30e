/*
 * Fallback DensityContext with no real measurements. The size packs two NaN floats, the density
 * and font scale are both 1, and the layout direction is left-to-right.
 */
package app.graphics.draw

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats

object EmptyDensityScope : DensityContext {
    /**
     * NaN in both halves is how Compose encodes an unspecified Size.
     */
    val DefaultSize: Long = packFloats(Float.NaN, Float.NaN)
    val DefaultLayoutDirection: LayoutDirection = LayoutDirection.Ltr
    val DefaultDensity: Density = Density(1.0f, 1.0f)

    override val size: Long
        get() = DefaultSize

    override val density: Density
        get() = DefaultDensity

    override val layoutDirection: LayoutDirection
        get() = DefaultLayoutDirection
}
