/*
 * Composes a promotional card whose background is a diagonal shimmer that sweeps forever. Two
 * decorative images sit in the bottom corners, and a row of text, a badge and an image is drawn
 * over them. The badge's content is millionText. Each frame re-reads the animated offset, so the
 * gradient moves without any state from outside.
 */
package kyc

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R
import androidx.compose.ui.zIndex
import app.ui.theme.ColorPalette

/**
 * Used as the badge Surface's content, so it draws in onSecondary over the red badge.
 */
val millionText : @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(R.string.million),
        modifier = Modifier.padding(horizontal = 8.dp),
        style = MaterialTheme.typography.h5.copy(color = MaterialTheme.colors.onSecondary)
    )
}

/**
 * Typed as a ColumnScope lambda, so callers can pass it straight into a card's column content
 * slot.
 */
val cardContent: @Composable (ColumnScope.() -> Unit) = @Composable {
    // Both end colours are fully transparent, so only the grey middle of the band is visible.
    // Outside the band the gradient clamps to the transparent ends.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.0f),
        Color.DarkGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.0f)
    )
    val transition = rememberInfiniteTransition(label = "")
    // Runs from -200 to 1000 over 2000 ms, then restarts. At -200 the 200-pixel band spans
    // (-200,-200) to (0,0), off the top-left corner. At 400 it spans (400,400) to (600,600).
    val translateAnim = transition.animateFloat(
        initialValue = -200f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = FastOutLinearInEasing)
        ),
        label = ""
    )
    // Diagonal shimmer band that sweeps across the card
    val shimmerBrush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(translateAnim.value, translateAnim.value),
        end = Offset(translateAnim.value + 200f, translateAnim.value + 200f)
    )
    // Reading translateAnim.value while building the brush makes this content recompose on every
    // animation frame.
    Box(modifier = Modifier.fillMaxSize().background(shimmerBrush)) {
        // FillHeight scales the half ellipse to the box's height while it stays anchored at the
        // bottom-left.
        Image(
            painter = painterResource(R.drawable.bg_left_half_ellipse),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomStart),
            contentScale = ContentScale.FillHeight
        )
        // Box children are drawn in order, so both corner images sit underneath the Row added
        // after them.
        Image(
            painter = painterResource(R.drawable.bg_yellow_wave),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )
        // Fills the whole box, so the Row's items start at its left edge, over the corner images.
        Row(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.rp),
                modifier = Modifier.padding(start = 12.dp).padding(top = 8.dp),
                style = MaterialTheme.typography.button
            )
            // At 44sp bold, this number sets the row's height for the items aligned against it.
            Text(
                text = stringResource(R.string.twenty),
                modifier = Modifier.padding(horizontal = 4.dp),
                style = MaterialTheme.typography.button.copy(fontSize = 44.sp, fontWeight = FontWeight.Bold)
            )
            // Aligned to the row's bottom with 10 dp of padding. The -8 dp offset pulls the badge
            // left against the large number without changing the space it takes up.
            Surface(
                modifier = Modifier.padding(bottom = 10.dp).align(Alignment.Bottom).offset(x = (-8).dp),
                shape = MaterialTheme.shapes.small,
                color = ColorPalette.swatchZ,
                content = millionText
            )
            // Splits the message over two lines with the newline below, and maxLines caps it at
            // exactly those two.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.immediately_disbursed_for_you))
                    append("\n")
                    // Only text appended after this push is bold, so the first line stays regular
                    // weight.
                    pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    append(stringResource(R.string.just_with_a_ktp))
                },
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                maxLines = 2,
                style = MaterialTheme.typography.button
            )
            // Takes all leftover width in the row, pushing the final image to the right edge.
            Spacer(modifier = Modifier.weight(1f).zIndex(2f))
            // Centred vertically in the row, with 8 dp kept clear of the card's right edge.
            Image(
                painter = painterResource(2131230924),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp).zIndex(2f).align(Alignment.CenterVertically)
            )
        }
    }
}
