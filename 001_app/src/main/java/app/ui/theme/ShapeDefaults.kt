/*
 * Two sets of Material corner radii; ThemedBackground picks one according to its alternateShapes
 * flag.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

// Default and alternate shape sets
object ShapeDefaults {
    /**
     * Radii grow from 4 to 24 dp.
     */
    val defaultShapes = Shapes(
        extraSmall = RoundedCornerShape(4.dp),
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(16.dp),
        extraLarge = RoundedCornerShape(24.dp)
    )
    /**
     * Tighter corners throughout, from 2 to 16 dp, with small and medium both at 4 dp.
     */
    val alternateShapes = Shapes(
        extraSmall = RoundedCornerShape(2.dp),
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(12.dp),
        extraLarge = RoundedCornerShape(16.dp)
    )
}
