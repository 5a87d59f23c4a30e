/*
 * Draws a pill-shaped toggle chip with an optional leading icon and a label. The checked flag
 * chooses the fill, border and content colors, and a tap reports the flipped state together with
 * the label text. The composable keeps no state of its own, so the caller must store the new value
 * and recompose with it for the chip to change.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import app.theme.CheckedContent
import app.theme.UncheckedBackground
import app.theme.UncheckedBorder
import app.theme.UncheckedText

@Composable
fun textCheckbox(
    text: String,
    textColor: Color,
    checked: Boolean,
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    iconDescription: String? = null,
    iconTint: Color = MaterialTheme.colors.primary,
    onChecked: (Boolean, String) -> Unit,
) {
    // clip comes after background and border, so it shapes the ripple from clickable rather than
    // the drawn fill. The start padding drops to 0 when an icon is present, because the icon
    // brings its own 4dp start padding.
    Row(
        modifier = modifier
            .background(if (checked) iconTint else UncheckedBackground, CircleShape)
            .border(1.dp, if (checked) iconTint else UncheckedBorder, CircleShape)
            .clip(CircleShape)
            .clickable { onChecked(!checked, text) }
            .padding(
                start = if (iconResId != null) 0.dp else 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        if (iconResId != null) {
            // When unchecked, the icon is tinted with the caller's textColor, while the label
            // always uses CheckedContent or UncheckedText, so textColor affects only the icon.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = iconDescription,
                modifier = Modifier.padding(start = 4.dp),
                tint = if (checked) CheckedContent else textColor
            )
        }
        Text(
            text = text,
            color = if (checked) CheckedContent else UncheckedText,
            fontSize = 14.sp,
            style = MaterialTheme.typography.body1
        )
    }
}
