/*
 * Draws a title row that starts with a clickable back arrow. Tapping the arrow runs onBack, which
 * defaults to doing nothing. The colors cross their names: contentRight tints the arrow and
 * contentLeft colors the text.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.teltatix.app.R

@Composable
fun KycTopBar(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    contentLeft: Color = ColorPalette.ColorSwatch14,
    contentRight: Color = ColorPalette.ColorSwatch14,
    onBack: () -> Unit = NoOpAction
) {
    Box {
        // The caller's modifier sizes and places the whole row, while textModifier applies only to
        // the title.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_white_arrow_left),
                contentDescription = stringResource(id = R.string.kyc_back_arrow),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = 20.dp,
                        color = ColorPalette.ColorSwatch13
                    ),
                    onClick = { onBack() }
                ),
                colorFilter = ColorFilter.tint(contentRight)
            )
            Text(
                text = text,
                modifier = textModifier,
                color = contentLeft,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
