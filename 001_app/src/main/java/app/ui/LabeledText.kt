/*
 * Lays out label and value pairs as full-width rows, with the free space split evenly around the
 * two texts. The two variants differ in the label's color and type. The second one also lets the
 * caller choose the value's style.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.ColorPalette

/**
 * Full-width row showing a label next to its value.
 */
@Composable
fun renderLabeledText(modifier: Modifier = Modifier, label: String = "", value: String = "") {
    // SpaceEvenly leaves equal gaps before, between and after the two texts, so neither text sits
    // against an edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes a fixed palette color, while the value keeps the theme's default text
        // color.
        Text(
            text = label,
            color = ColorPalette.ColorSwatch10,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = value,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Full-width label/value row whose value text style can be chosen.
 */
@Composable
fun renderStyledLabeledText(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String = "",
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label stays bodyMedium whatever the style parameter is, because that parameter
        // applies only to the value.
        Text(
            modifier = Modifier,
            text = label,
            color = ColorPalette.ColorSwatch12,
            style = MaterialTheme.typography.bodyMedium
        )
        // The default value style is read from MaterialTheme at composition time, so it follows
        // the theme that is active at that point.
        Text(
            text = value,
            style = style
        )
    }
}
