/*
 * Fills its area with a Material 3 Surface whose color and tonal elevation come from
 * LocalBackgroundTheme, then draws the caller's content inside it.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalBackgroundTheme

@Composable
fun AwanBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val backgroundTheme = LocalBackgroundTheme.current
    // Unspecified theme values fall back to Color.Transparent and 0.dp, so a theme that sets
    // neither gives a see-through surface with no tonal tint.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = if (backgroundTheme.color == Color.Unspecified) Color.Transparent else backgroundTheme.color,
        tonalElevation = if (backgroundTheme.tonalElevation == Dp.Unspecified) 0.dp else backgroundTheme.tonalElevation
    ) {
        // Content draws on this surface's tonal elevation, not stacked on top of it
        CompositionLocalProvider(LocalAbsoluteTonalElevation provides 0.dp) {
            content()
        }
    }
}
