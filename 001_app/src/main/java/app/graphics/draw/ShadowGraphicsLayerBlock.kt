/*
 * Graphics-layer block used by LocationHelper's shadow modifier. Each time it is invoked, it
 * copies the stored shape, clip flag and both shadow colours into the layer scope and converts the
 * dp elevation to pixels.
 */
package app.graphics.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class ShadowGraphicsLayerBlock(
    val elevation: Dp,
    val shape: Shape,
    val clip: Boolean,
    val ambientColor: Color,
    val spotColor: Color
) : Lambda<Unit>(1), (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // toPx uses the layer scope's own density, so the pixel elevation follows the density of
        // the layer being configured.
        scope.shadowElevation = with(scope) { elevation.toPx() }
        scope.shape = shape
        scope.clip = clip
        scope.ambientShadowColor = ambientColor
        scope.spotShadowColor = spotColor
    }
}
