/*
 * Measure policy that sizes a single child's box to the child's height. The box is widened by a
 * quarter of that height but kept at least square. The child is centered horizontally within it.
 */
package app.ui.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object CenteredMeasurePolicy : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        layoutScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val diameter = placeable.height
        // Widen by a quarter of the height, never narrower than the height, and center the content
        val width = maxOf(placeable.width + (diameter / 4), diameter)
        return layoutScope.layout(
            width = width,
            height = diameter
        ) {
            // For example, a 40x20 child gives width max(45, 20) = 45 and x = (45-40)/2 = 2 after
            // integer division; an 8x20 child gives width 20 and x = 6.
            placeable.placeRelative(
                x = (width - placeable.width) / 2,
                y = 0
            )
        }
    }
}
