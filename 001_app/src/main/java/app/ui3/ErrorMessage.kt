/*
 * Shows an error text beside an info-error icon inside a card. Unless overridden, the card uses
 * the theme's surface color, a 1dp primary-colored border and the medium shape.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telemetry.KycRejectedScreen
import com.teltatix.app.R

/**
 * The defaults read MaterialTheme when the function is called, so they follow the theme of the
 * calling composition.
 */
@Composable
internal fun ErrorMessage(
    errorMessage: String,
    modifier: Modifier = Modifier,
    icon: Painter = painterResource(R.drawable.ic_info_error),
    color: Color = MaterialTheme.colors.surface,
    border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colors.primary),
    shape: Shape = MaterialTheme.shapes.medium
) {
    // The caller's modifier goes to the card and not to the row, so outer size and placement apply
    // to the whole card.
    KycRejectedScreen.CardSurface(
        modifier = modifier,
        shape = shape,
        color = color,
        border = border
    ) {
        Row(modifier = Modifier
            .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The weights 1.2 and 8.8 add up to 10, so the icon gets 12% and the text 88% of the
            // row width.
            Image(
                painter = icon, contentDescription = stringResource(R.string.kyc_info_error),
                modifier = Modifier.weight(1.2f)
            )
            // A long message wraps inside its 88% share instead of pushing the icon aside.
            Text(
                text = errorMessage, modifier = Modifier.weight(8.8f),
                style = MaterialTheme.typography.body2
            )
        }
    }
}
