/*
 * Keeps composable lambdas as single stored values so callers reuse one instance each; two render
 * localized text and one shows the reason screen with its default arguments.
 */
package com.teltatix.app.postempo.presentation.screen.tenor.cancellation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

// Shared, capture-free composable content of the tenor cancellation reason screen.
object ComposableSingletons {
  val writeDownReasonsText: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.write_down_your_reasons), style =
        MaterialTheme.typography.bodyLarge)
  }

  /**
   * The RowScope receiver lets it fill a row-based content slot such as a button's.
   */
  val continueCancellationText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.continue_cancellation))
  }

  private val defaultScreen: @Composable () -> Unit = {
    TenorCancellationReasonScreen()
  }
}
