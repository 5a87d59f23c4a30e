/*
 * Draws a pill-shaped, clickable chip with an optional leading icon and a text label, switching
 * between a selected palette and fixed unselected theme colors. The chip holds no selection state
 * of its own. The caller passes isSelected, receives the toggled value together with the chip's
 * text through onChecked, and must recompose with the new value for the chip's look to change.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.SelectedChipContent
import theme.UnselectedChipBackground
import theme.UnselectedChipBorder
import theme.UnselectedChipText

@Composable
fun TextChipWithIcon(
    text: String,
    tintColor: Color,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    startIconContentDescription: String? = null,
    selectedColor: Color = MaterialTheme.colorScheme.q(),
    onChecked: (Boolean, String) -> Unit,
) {
    val shape = CircleShape
    // override theme color while selecting chip
    val backgroundColor = if (isSelected) selectedColor else UnselectedChipBackground
    // When selected, the border matches the background so no separate outline shows; when
    // unselected, it uses its own border color.
    val borderColor = if (isSelected) selectedColor else UnselectedChipBorder
    val textColor = if (isSelected) SelectedChipContent else UnselectedChipText

    val defaultIconTint = tintColor

    // A selected chip ignores tintColor and tints the icon with the same content color as the
    // text, so tintColor only matters while the chip is unselected.
    val iconTint = if (isSelected) SelectedChipContent else defaultIconTint

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        // the whole chip reacts to clicks
        modifier = b_2.c(
            modifier
                .background(color = backgroundColor, shape = shape)
                .border(width = 1.dp, shape = shape, color = borderColor)
                .clip(shape)
        ) {
            // Reports the opposite of the current state along with the label; for example, a
            // selected chip reports false and its text, which lets one handler tell several chips
            // apart.
            onChecked(!isSelected, text)
        }
            .padding(
                top = 8.dp,
                bottom = 8.dp,
                start = if (startIcon != null) 0.dp else 12.dp,
                end = 12.dp,
            ),
    ) {
        // With an icon, the row's start padding is 0 and the icon's own 4dp start padding sets the
        // gap; without one, the row uses 12dp.
        if (startIcon != null) {
            Icon(
                painter = painterResource(id = startIcon),
                contentDescription = startIconContentDescription,
                tint = iconTint,
                modifier = Modifier.padding(start = 4.dp)
            )
        }

        Text(
            text = text,
            fontSize = 14.sp,
            color = textColor,
            style = MaterialTheme.typography.i,
        )
    }
}
