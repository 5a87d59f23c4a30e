/*
 * Draws a top bar as one vertically centered row inside a Box: a tinted back-arrow icon followed
 * by a title. Tapping the icon calls onBack, which does nothing by default. The text color and
 * ripple color come from ColorPalette.
 */
package app.ui.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.theme.ColorPalette
import com.teltatix.app.R

@Composable
fun TopBar(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    textColor: Color = ColorPalette.titleText,
    iconColor: Color = w1.b_2.a(),
    onBack: () -> Unit = {}
) {
    Box {
        // modifier styles the whole row, while textModifier applies only to the title.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_white_arrow_left),
                contentDescription = "",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, color = ColorPalette.rippleColor),
                    onClick = { onBack() }
                ),
                colorFilter = ColorFilter.tint(iconColor)
            )
            // The title uses the theme's h6 style, but textColor overrides that style's color.
            Text(
                text = text,
                modifier = textModifier,
                color = textColor,
                style = MaterialTheme.typography.h6
            )
        }
    }
}
