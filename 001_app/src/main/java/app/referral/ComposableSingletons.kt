/*
 * Holds one shared composable lambda for button content in a RowScope, which renders the share-now
 * string in the theme's onPrimary color and button typography.
 */
package app.referral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

object ComposableSingletons {
  val shareNowButtonLambda: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.share_now),
      color = MaterialTheme.colors.onPrimary,
      style = MaterialTheme.typography.button
    )
  }
}
