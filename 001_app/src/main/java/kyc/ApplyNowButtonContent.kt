/*
 * Supplies the row content for an "apply now" button: one padded text label in the theme's primary
 * colour and button typography.
 */
package kyc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

/**
 * Typed as a RowScope lambda so it can be passed directly as a Material button's content slot.
 */
val applyNowButton: @Composable (RowScope.() -> Unit) = @Composable {
    // The vertical padding adds height to the button beyond its text.
    Text(
        text = stringResource(R.string.text_button_apply_now),
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.button
    )
}
