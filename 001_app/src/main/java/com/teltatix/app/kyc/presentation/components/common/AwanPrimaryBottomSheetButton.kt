/*
 * Renders a bottom-sheet action button with fixed vertical spacing around it and an optional
 * divider line above it. The caller's modifier goes to the outer Column only. The button always
 * fills the column's width, inset 16dp on each side, and its label color is set separately from
 * its container colors.
 */
package com.teltatix.app.kyc.presentation.components.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette

/**
 * Label color is set by `color`. The container colors always come from
 * ColorPalette.defaultButtonColors(), so changing `color` alone does not restyle the button.
 */
@Composable
fun AwanPrimaryBottomSheetButton(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    topDecoration: Boolean = false,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // When topDecoration is true, a 2dp outline-colored divider sits between the two 16dp
        // spacers, so the space above the button grows from 32dp to 34dp.
        if (topDecoration) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
                color = MaterialTheme.colorScheme.outline
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Clicks go straight to onClick, whose default is a no-op, so the button shows press
        // feedback but does nothing unless a handler is passed.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            colors = ColorPalette.defaultButtonColors(),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The label gets `color` explicitly, so it does not follow the content color the
            // button provides.
            Text(
                text = text,
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // With no divider the spacing totals 48dp, which is 16dp above, 16dp above and 16dp below,
        // added to the button's own height.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
