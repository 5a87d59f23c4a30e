/*
 * Draws a Material 3 button styled as an outlined surface, with a background-coloured fill, a
 * small shape and a 1 dp border that reuses the brush of the default outlined button border.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ClickableSurface(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = DefaultOnClik,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // Only the brush is taken from the default border; the border width is set to 1 dp below.
    val brush = ButtonDefaults.outlinedButtonBorder.brush

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.background),
        border = BorderStroke(1.dp, brush),
        content = content
    )
}
