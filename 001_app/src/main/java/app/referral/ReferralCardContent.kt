/*
 * Draws the referral card body. A full-width Box places two decorative images at its top-end and
 * bottom-end corners, beneath a column holding the invite text and a share button. Clicks on the
 * button are forwarded to onInviteClick. As a ColumnScope extension, it can only be called inside
 * a column scope such as a Card's content.
 */
package app.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.R

@Composable
fun ColumnScope.ReferralCardContent(
  onInviteClick: () -> Unit,
) {
  // Box children are drawn in order, so both images sit behind the text and button that follow
  // them.
  Box(
    modifier = Modifier.fillMaxWidth()
  ) {
    Image(
      painter = painterResource(id = R.drawable.ic_half_circle),
      contentDescription = "",
      modifier = Modifier.align(Alignment.TopEnd)
    )
    Image(
      painter = painterResource(id = R.drawable.bg_referral_illustration),
      contentDescription = "",
      modifier = Modifier.align(Alignment.BottomEnd)
    )
    Column(modifier = Modifier.fillMaxWidth()) {
      Text(
        text = stringResource(R.string.invite_friend_to_use_your_referrals),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = ColorPalette.swatchE,
        fontSize = 14.sp,
        style = MaterialTheme.typography.body1,
      )

      // The end padding is zero, so the button is inset 16dp only from the start, with 8dp above
      // and 16dp below.
      PrimaryButton(
        modifier = Modifier.padding(start = 16.dp, end = 0.dp, top = 8.dp, bottom = 16.dp),
        onClick = { onInviteClick() }
      ) {
        Text(
          text = stringResource(id = R.string.share_now),
          color = MaterialTheme.colors.onPrimary,
          style = MaterialTheme.typography.button
        )
      }
    }
  }
}
