package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/** Lays the content out in a square as wide as its longer side, centred, so a round background makes a circle. */
fun Modifier.badgeLayout(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val side = maxOf(placeable.width, placeable.height)
    layout(side, side) {
        placeable.place((side - placeable.width) / 2, (side - placeable.height) / 2)
    }
}
