package app.hilt.modules5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

/**
 * Holds composable lambdas as static singleton instances.
 */
object ComposableSingletons {
  /**
   * A static composable lambda that displays a "Continue" button label.
   *
   * This lambda retrieves the string resource for "Continue" and renders it as a [Text] composable.
   * It is used as the content of a `PrimaryButton`.
   */
    val primaryButtonContinue: @Composable RowScope.() -> Unit = @Composable {
      // stringResource reads the current configuration, so the label follows locale changes on
      // recomposition, while the lambda instance itself is shared.
      Text(text = stringResource(R.string.button_continue))
    }
}
