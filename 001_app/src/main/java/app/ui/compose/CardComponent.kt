/*
 * Card-style wrapper over a Material3 Surface that stacks its content in a Column and uses the
 * palette's swatchO as its default color.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * The elevation argument only sets shadowElevation. Tonal elevation is fixed at 0, so an elevation
 * of 4 adds a 4 dp shadow but never tints the surface color.
 */
@Composable
internal fun CardComponent(
    modifier: Modifier = Modifier,
    shape : Shape = CardDefaults.shape,
    color : Color = ColorPalette.swatchO,
    border: BorderStroke? = null,
    elevation: Float = 0f,
    content : @Composable (ColumnScope.() -> Unit) = {}
) = Surface(
    modifier = modifier,
    shape = shape,
    color = color,
    tonalElevation = 0.dp,
    shadowElevation = elevation.dp,
    border = border,
) {
    Column { content() }
}
