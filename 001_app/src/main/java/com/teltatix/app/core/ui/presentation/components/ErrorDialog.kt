/*
 * Shows an error message with a single OK button beneath it, aligned to the trailing end, inside a
 * surface whose content color is black. The caller decides what the button does through
 * onNeutralClick and places the whole block through modifier.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

/**
 * With the default empty callback, tapping the button has no effect, so closing the dialog is left
 * to whatever the caller passes in.
 */
@Composable
fun ErrorDialog(
    message: String,
    modifier: Modifier = Modifier,
    // Fired when the single action button is tapped.
    onNeutralClick: () -> Unit = {},
) {
    Surface(
        modifier = modifier,
        contentColor = Color.Black
    ) {
        // The horizontal padding comes before fillMaxWidth, so the column fills the width left
        // after a 20dp inset on each side, and the 16dp top and bottom padding then applies inside
        // that.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = message
            )
            Button(
                onClick = { onNeutralClick() },
                modifier = Modifier
                    .align(Alignment.End)
                    // 8dp spacing between the message and the action button.
                    .padding(top = 8.dp),
            ) {
                Text(text = "OK")
            }
        }
    }
}
