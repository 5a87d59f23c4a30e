/*
 * Draws a row with an image on the left, a title and optional body text stacked beside it, and, if
 * requested, a vertical divider on the right. Whether the body is present decides both the title's
 * top padding and whether any clickable area exists.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.DividerColor

/**
 * onClick is wired only to the body text, so it can never fire when body is null or empty.
 */
@Composable
fun TextWithLeftImage(
    title: String,
    @DrawableRes painterResource: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    titleColor: Color = MaterialTheme.colorScheme.secondary,
    titleSize: TextUnit = 14.sp,
    body: String? = null,
    bodyColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    bodySize: TextUnit = 14.sp,
    showItemDecoration: Boolean = false,
    onClick: (() -> Unit) = {}
) {

    Row(
        modifier
    ) {
        Image(
            painter = painterResource(painterResource),
            contentDescription = contentDescription
        )
        Column(
            Modifier
                .padding(start = 12.dp)
        ) {
            Text(
                title,
                color = titleColor,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = titleSize),
                modifier = Modifier
                    .padding(top = if (body.isNullOrEmpty()) 12.dp else 0.dp)
            )
            // An empty string counts the same as null here, so no blank body line is drawn. The
            // check also smart-casts body to String.
            if (!body.isNullOrEmpty()) {
                Text(
                    body,
                    color = bodyColor,
                    fontSize = bodySize,
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier
                        .clickable { onClick() }
                        .padding(top = 2.dp)
                )
            }

        }
        if (showItemDecoration) {
            Spacer(Modifier.width(16.dp))
            // fillMaxHeight makes the 1.dp divider fill whatever height the Row's constraints
            // allow. The Spacer above keeps it 16.dp from the text column.
            Divider(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = DividerColor
            )
        }

    }
}
