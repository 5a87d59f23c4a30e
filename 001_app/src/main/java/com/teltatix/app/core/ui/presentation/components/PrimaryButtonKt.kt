/*
 * Wraps the Material 3 Button, setting its shape to the theme's extraSmall shape. The click
 * handler, enabled state, modifier and row-scoped content pass straight through, and the default
 * onClick does nothing.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable (RowScope.() -> Unit),
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = MaterialTheme.shapes.extraSmall,
        modifier = modifier,
        content = content
    )
}
