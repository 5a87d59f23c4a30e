/*
 * Draws a card decorated with half-circle images at two corners, with the caller's content laid
 * out over them. CardIcon pins one drawable inside the enclosing Box at a given alignment.
 * HalfCircleCard stacks four such images, two at the top start and two at the bottom end, and then
 * the content column. Box children draw in order, so the content ends up on top of the images.
 */
package kyc

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.loan.confirmation.CardWithoutTonalElevation
import com.teltatix.app.R

/**
 * Declared on BoxScope so it can use align, which means it can only be called inside a Box. The
 * alignment is added after any caller modifier.
 */
@Composable
internal fun BoxScope.CardIcon(
    alignment: Alignment,
    contentDescription: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(icon),
        contentDescription = contentDescription,
        modifier = modifier.align(alignment)
    )
}

@Composable
public fun HalfCircleCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier sizes the card itself. The inner Box always fills the card's width, so
    // the BottomEnd images reach its right edge.
    CardWithoutTonalElevation(
        modifier = modifier,
        tonalElevation = 2.dp
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            CardIcon(
                alignment = Alignment.TopStart,
                icon = R.drawable.ic_left_half_circle,
                contentDescription = "left half-circle"
            )
            // This shares TopStart with the previous image, so the two overlap, and the smaller
            // one draws over the larger.
            CardIcon(
                alignment = Alignment.TopStart,
                icon = R.drawable.ic_left_small_half_circle,
                contentDescription = "left small half-circle"
            )
            CardIcon(
                alignment = Alignment.BottomEnd,
                icon = R.drawable.ic_right_half_circle,
                contentDescription = "right half-circle"
            )
            CardIcon(
                alignment = Alignment.BottomEnd,
                icon = R.drawable.ic_right_small_half_circle,
                contentDescription = "right small half-circle"
            )

            // This column is declared last so the content draws above all four images. Its 16.dp
            // padding on every side keeps the content off the card's edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                content()
            }
        }
    }
}
