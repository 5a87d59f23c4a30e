/*
 * Wraps the referral content in a Material 3 card and passes the click callback through; clicks do
 * nothing by default.
 */
package app.referral

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ReferralCardWrapper(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = NoOpAction
) {
  Card(
    modifier = modifier
  ) {
    ReferralCardContent(onInviteClick = onClick)
  }
}
