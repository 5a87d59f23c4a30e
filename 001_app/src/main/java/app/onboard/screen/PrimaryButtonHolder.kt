/*
 * Holds a ready-made composable label for a Material button's RowScope content: the "understand"
 * string in the primary button content colour and labelLarge style.
 */
package app.onboard.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ColorPalette
import com.teltatix.app.R

internal object PrimaryButtonHolder {
    /**
     * Because this is stored once in the object, every caller gets the same lambda instance.
     */
    val Lambda: @Composable() (RowScope.() -> Unit) =
        @Composable { Text(
            text = stringResource(R.string.understand),
            color = ColorPalette.primaryButtonContent,
            style = MaterialTheme.typography.labelLarge) }
}
