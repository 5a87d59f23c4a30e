/*
 * Supplies the row content for two limit buttons. Both use the same padded button-typography text
 * and differ only in label and colour.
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
 * Primary colour text, as used by the other non-filled button labels in this package.
 */
val upgradeLimitButton : @Composable (RowScope.() -> Unit) = @Composable {
    Text(
        text = stringResource(R.string.upgrade_limit),
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.button
    )
}

/**
 * Uses onPrimary, the theme colour for content drawn over the primary colour, unlike the upgrade
 * label.
 */
val useLimitButton : @Composable (RowScope.() -> Unit) = @Composable {
    Text(
        text = stringResource(R.string.use_limit),
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colors.onPrimary,
        style = MaterialTheme.typography.button
    )
}
