/*
 * Defines the shared inside of a primary button: a check icon tinted swatchO, an 8 dp gap, and the
 * konfirmasi_pesanan label drawn in the onPrimary color.
 */
package app.hilt.modules2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing

/**
 * This is typed as a RowScope lambda so it can be passed straight in as a button's content, as
 * PosTempoCard does. The icon has a null contentDescription, so screen readers read only the
 * label.
 */
val primaryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_ico_checkline),
        contentDescription = null,
        tint = ColorPalette.swatchO
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.konfirmasi_pesanan),
        modifier = Modifier
            .padding(vertical = Spacing.spaceSmall),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelLarge
    )
}
