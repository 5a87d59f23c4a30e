/*
 * Defines two Row-scoped composable labels, each one text in the theme's button typography, which
 * ButtonGroup uses as button content.
 */
package app.registration2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

/**
 * ButtonGroup shows this label inside the gradient surface bound to onPrimaryClick.
 */
val secondaryButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.kembali),
        color = ColorPalette.swatchE,
        style = MaterialTheme.typography.button,
    )
}

/**
 * ButtonGroup shows this label inside the plain surface bound to onSecondaryClick.
 */
val primaryButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.text_warning_button_popup_home),
        color = ColorPalette.swatchO,
        style = MaterialTheme.typography.button,
    )
}
