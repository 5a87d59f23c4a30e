/*
 * A Material3 Button with the theme's small shape. onClick defaults to a no-op object, so the
 * container can be shown without an action.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ClickableContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ClickableEmptyAction,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // With enabled false, Button greys itself out and does not call onClick.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        content = content
    )
}
