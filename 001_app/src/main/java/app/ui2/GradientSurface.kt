package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object GradientSurface {
    /**
     * Render an outlined clickable container shaped by the theme's shapes.
     *
     * The border is 1dp wide and drawn with the brush of the default outlined border,
     * and the container color is taken from the theme's color scheme.
     *
     * @param modifier Modifier to be applied to the container
     * @param onClick Callback for click events, defaults to no-op
     * @param enabled Whether the container is enabled, defaults to true
     * @param contentPadding The padding around the content, defaults to the default content padding
     * @param content The content to be displayed inside the container
     */
    @JvmStatic
    @Composable
    fun renderGradientSurface(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = { },
        enabled: Boolean = true,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        content: @Composable (RowScope) -> Unit
    ) {
        val brush = ButtonDefaults.outlinedButtonBorder().brush
        // The width is fixed at 1dp here; only the brush is taken from the default border.
        val brushPair = BorderStroke(
            1.dp,
            brush,
        )
        // The shape and the container color come from the theme on each composition.
        OutlinedButton(
            onClick,
            modifier,
            enabled,
            MaterialTheme.shapes.small,
            ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.surface),
            border = brushPair,
            contentPadding = contentPadding,
            content = content
        )
    }
}
