/*
 * Holds the two button bodies for the sales-code prompt: a yes label in primary-button colour and
 * a no label in secondary-button colour, both in labelLarge style.
 */
package app.salescode.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ColorPalette
import com.teltatix.app.R

object SalesCodeButtons {

    /**
     * Stored as lambda values so callers pass them straight into a button's content slot; text and
     * colour resolve when composed.
     */
    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.ya_yes),
            color = ColorPalette.primaryButtonContent,
            style = MaterialTheme.typography.labelLarge
        )
    }

    val secondaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.no),
            color = ColorPalette.secondaryButtonContent,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
