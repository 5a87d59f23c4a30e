/*
 * Holds fixed composable lambdas for the cancellation screen's text-field label, continue-button
 * text and a footer, ready to pass as slot content.
 */
package app.cancellation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

object CancellationComposables {
    internal val reasonHintLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.write_down_your_reasons), style = MaterialTheme.typography.bodyLarge)
    }

    internal val continueButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.continue_cancellation))
    }

    /**
     * Calls CancellationContent with every default: empty reason, no-op callbacks and a
     * Hilt-provided view model.
     */
    internal val footerLambda: @Composable () -> Unit = {
        CancellationContent()
    }
}
