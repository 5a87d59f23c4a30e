/*
 * Fills the available space with a surface that takes its colour and elevation from
 * LocalBackgroundTheme, then draws the content inside it.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun render(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
){
    val backgroundTheme = LocalBackgroundTheme.current
    val color = backgroundTheme.color
    val tonalElevation = backgroundTheme.tonalElevation
    // If the theme leaves a value unspecified, the colour falls back to transparent and the
    // elevation to zero.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = if (color == Color.Unspecified) Color.Transparent else color,
        tonalElevation = if (tonalElevation == Dp.Unspecified) 0.dp else tonalElevation,
    ){
        // Resetting this to zero stops nested surfaces from stacking their tonal elevation on top
        // of this one.
        CompositionLocalProvider(LocalAbsoluteTonalElevation provides 0.dp) {
            content()
        }
    }
}
