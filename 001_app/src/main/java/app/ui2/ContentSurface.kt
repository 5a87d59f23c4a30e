package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A clickable container shaped by the theme's shapes.
 *
 * @param modifier Modifier to be applied to the container
 * @param onClick Callback for click events, defaults to no-op
 * @param enabled Whether the container is enabled, defaults to true
 * @param contentPadding The padding around the content, defaults to the default content padding
 * @param content The content to be displayed inside the container
 */
object ContentSurface {
    @JvmStatic
    @Composable
    fun renderSurface(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = { },
        enabled: Boolean = true,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        content: @Composable (RowScope) -> Unit
    ) {
        // The shape is read from the theme on each composition.
        Button(
            onClick,
            modifier,
            enabled,
            MaterialTheme.shapes.small,
            contentPadding = contentPadding,
            content = content
        )
    }
}
