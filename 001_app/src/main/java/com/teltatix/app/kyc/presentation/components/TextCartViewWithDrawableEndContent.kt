/*
 * Shows a full-width row with a text label on the left and a right-arrow image on the right, and
 * runs a caller-supplied callback when the row is clicked. The class keeps the text and callback
 * fixed at construction. Calling the instance like a function emits the UI, so it must be called
 * from inside a composition.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltatix.app.R

internal class TextCartViewWithDrawableEndContent(
    private val text: String,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            // the whole row reacts to clicks
            modifier = b_2.c(Modifier) {
                // The callback gets no arguments, so the row tells the caller nothing about
                // itself.
                onClick()
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // the text takes nine parts of the row width, the arrow one
            Text(
                text = text,
                modifier = Modifier.padding(16.dp).weight(9f),
                fontSize = 14.sp,
                style = MaterialTheme.typography.i
            )

            // The arrow gets the remaining tenth of the width, and its end padding is taken from
            // inside that share rather than added to it.
            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = stringResource(R.string.kyc_right_half_circle),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp)
            )
        }
    }
}
