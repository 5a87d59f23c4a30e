/*
 * Draws the close drawable as an icon tinted with the caller's color, labelled "back" for
 * accessibility.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.teltatix.app.R

@Composable
fun BackIcon(
    tint: Color
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_blue),
        contentDescription = "back",
        tint = tint
    )
}
