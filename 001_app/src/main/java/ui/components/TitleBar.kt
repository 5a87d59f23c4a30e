/*
 * Draws a top bar: a row holding a cross icon that acts as the back control, with the title beside
 * it, followed by a thin full-width divider. The given color tints both the title text and the
 * icon's ripple, and onBackClick runs when the icon is tapped.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import app.theme.ColorPalette

@Composable
fun TitleBar(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    onBackClick: () -> Unit = {}
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = stringResource(
                    id = R.string.kyc_back_arrow
                ),
                modifier = Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication =
                        ripple(bounded = false, radius = 20.dp, color = color)
                    ) {
                        onBackClick()
                    }
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                color = color,
                style = MaterialTheme.typography.h6
            )
        }

        Divider(
            color = ColorPalette.ColorSwatch16,
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
    }
}
