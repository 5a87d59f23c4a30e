/*
 * Supplies a composable RowScope label for an "understand" button: centred text in the theme's
 * onPrimary colour with the labelLarge style.
 */
package app.onboard.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.teltatix.app.R

internal object UnderstandButtonHolder {
    /**
     * Uses the same string as PrimaryButtonHolder.Lambda but takes its colour from the theme and
     * centres the text.
     */
    val Lambda: @Composable() (RowScope.() -> Unit) =
        @Composable { Text(
            text = stringResource(R.string.understand),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.labelLarge,
            textAlign = TextAlign.Center) }
}
