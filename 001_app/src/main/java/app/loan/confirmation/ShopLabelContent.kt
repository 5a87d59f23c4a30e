/*
 * Draws a full-width row with a fixed shop icon followed by the given text, both centered
 * vertically.
 */
package app.loan.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.teltatix.app.R

/**
 * Renders the shop icon next to the shop name label.
 */
@Composable
fun ShopLabelContent(text: String) {
    // The 12dp start padding insets the whole row, and vertical centering keeps the 20dp icon
    // level with the taller text, which has 18dp padding above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is 20dp square with 6dp padding after it, so with the text's 8dp start padding
        // the gap to the label is 14dp.
        Image(
            painterResource(id = R.drawable.ic_blue_shop),
            contentDescription = "Shop icon",
            modifier = Modifier
                .padding(end = 6.dp)
                .size(20.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 18.dp),
            color = ColorPalette.ColorSwatch9,
            style = MaterialTheme.typography.overline,
        )
    }
}
