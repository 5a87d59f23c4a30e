/*
 * Two composables place a label at the left and an amount at the right of one full-width row,
 * centred vertically, with SpaceBetween pushing them to opposite edges. The regular form uses
 * bodyLarge with LabelTextColor for the label and labelLarge for the amount. The small form uses
 * bodyMedium with SmallLabelTextColor and takes an amount style from the caller. Both texts
 * default to empty strings.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import theme.LabelTextColor
import theme.SmallLabelTextColor

@Composable
fun AmountTextWithLabelText(
    modifier: Modifier = Modifier,
    labelText: String = "",
    amountText: String = ""
) {
    // fillMaxWidth is chained after the caller's modifier, so the row always spans the available
    // width and the two texts can sit apart.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = labelText,
            color = LabelTextColor,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = amountText,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The default amountTextStyle is read from MaterialTheme at call time, so it follows the theme
 * that encloses the caller.
 */
@Composable
fun AmountTextWithLabelTextSmall(
    modifier: Modifier = Modifier,
    labelText: String = "",
    amountText: String = "",
    amountTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = labelText,
            color = SmallLabelTextColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = amountText,
            style = amountTextStyle
        )
    }
}
