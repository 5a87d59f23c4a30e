/*
 * Draws a full-width strip whose vertical gradient runs from black at the given alpha at the top
 * to transparent at the bottom.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With the defaults the strip is 8 dp tall and starts at 10% black; an alpha of 0 leaves it fully
 * transparent.
 */
@Composable
fun GradientBackground(
    modifier: Modifier = Modifier,
    alpha: Float = 0.1f,
    height: Dp = 8.dp
) {

    // The box is built on top of the caller's modifier.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = alpha), Color.Transparent)))
    )

}
