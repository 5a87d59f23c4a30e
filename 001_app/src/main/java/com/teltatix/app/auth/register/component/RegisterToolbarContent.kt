/*
 * Draws the register toolbar's header row as a class that is itself a composable function taking a
 * ColumnScope, so it can be passed where card content lambdas are expected while it keeps the back
 * callback, title, colour and weight as fields. The one stored colour tints both the arrow icon
 * and the title text.
 */
package com.teltatix.app.auth.register.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

// Card content of the register toolbar: a back button followed by the title.
internal class RegisterToolbarContent(
    private val onBackClick: () -> Unit,
    private val title: String,
    private val color: Color,
    private val fontWeight: androidx.compose.ui.text.font.FontWeight,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, so the icon button and the
        // title share one height and centre on it.
        Row(
            Modifier
                .padding(8.dp)
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The lambda calls the stored callback only when the button is tapped, and the icon
            // button gives the icon its touch target.
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_arrow_left
                    ),
                    contentDescription = "back",
                    tint = color
                )
            }
            // The title takes titleSmall from the current theme, and the stored colour and weight
            // override that style's own values.
            Text(
                text = title,
                color = color,
                fontWeight = fontWeight,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}
