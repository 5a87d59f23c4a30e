/*
 * Draws a bottom-sheet header: a row with a cross icon and a title, then a full-width 1dp divider.
 * Tapping the icon calls onDismissClick, which does nothing by default, so the caller must supply
 * the dismiss action. titleColor tints both the title text and the icon's press ripple, so the two
 * stay matched. The divider's color is fixed by DividerColor and does not follow titleColor.
 */
package com.teltatix.app.kyc.presentation.components.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.teltatix.app.R

import app.theme.DividerColor

@Composable
fun BottomSheetCommonToolbar(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = MaterialTheme.colorScheme.onSurface,
    onDismissClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        // The row has no width modifier, so it is only as wide as the icon and title. Its 16dp
        // padding insets both from the sheet's edges.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the icon is clickable. It uses an unbounded 20dp ripple, which can spread past
            // the icon's own bounds.
            Image(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = stringResource(id = R.string.kyc_back_arrow),
                modifier = Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(bounded = false, radius = 20.dp, color = titleColor)
                    ) { onDismissClick() }
            )
            // The 12dp start padding sets the gap after the icon. The 12dp end padding keeps that
            // same spacing on the right side of the title.
            Text(
                text = title,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                style = MaterialTheme.typography.titleSmall,
                color = titleColor,
            )
        }
        // The divider spans the Column's full width, not just the row's content width, so it
        // separates the header from the sheet body edge to edge.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = DividerColor
        )
    }
}
