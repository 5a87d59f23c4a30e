/*
 * Supplies the row content for an "update now" button: a primary-coloured text label with vertical
 * padding in button typography.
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
 * A RowScope lambda, so it fits directly into a Material button's content parameter.
 */
val updateNowButton: @Composable (RowScope.() -> Unit) = @Composable {
    Text(
        text = stringResource(R.string.update_now),
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.button
    )
}
