/*
 * Lays out a 20dp drawable icon followed by a text label in one row that spans the full width,
 * with both centered vertically. The icon defaults to the ic_blue_shop drawable, and the caller
 * supplies the label and the icon's accessibility description.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

@Composable
fun ImageWithText(
    modifier: Modifier = Modifier,
    @DrawableRes imageResource: Int = R.drawable.ic_blue_shop,
    contentDescription: String = "",
    text: String = ""
) {
    // fillMaxWidth is chained after the caller's modifier, so the row takes the full available
    // width. The text sets the row's height: its line height plus 18dp above and below. For
    // example, a 20dp line gives a 56dp row, with the 20dp icon centered in it.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Image
        Image(
            painter = painterResource(id = imageResource),
            contentDescription = contentDescription,
            modifier = Modifier.padding(end = 6.dp).size(20.dp),
        )
        //Text
        Text(style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(vertical = 18.dp), text = text)

    }
}
