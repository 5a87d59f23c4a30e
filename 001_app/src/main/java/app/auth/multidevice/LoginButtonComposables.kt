/*
 * Supplies the content lambdas for two buttons; each draws one Text using a string resource, a
 * palette colour and the theme's button style.
 */
package app.auth.multidevice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ColorPalette
import com.teltatix.app.R
import androidx.compose.material.MaterialTheme

object LoginButtonComposables {

    /**
     * The lambda has a RowScope receiver, so it can only be called from a Row-like scope, such as
     * a button's content slot.
     */
    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login),
            color = ColorPalette.primaryButtonContent,
            style = MaterialTheme.typography.button
        )
    }

    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.help_service),
            color = ColorPalette.secondaryButtonContent,
            style = MaterialTheme.typography.button
        )
    }
}
