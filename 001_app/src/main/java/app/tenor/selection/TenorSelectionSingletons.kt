/*
 * Holds the tenor screen's two button labels as single shared composable lambdas: continue for the
 * primary button and cancel for the secondary one.
 */
package app.tenor.selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

object TenorSelectionSingletons {
    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.continue_transaction))
    }
    val secondaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel_transaction))
    }
}
