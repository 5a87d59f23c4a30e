/*
 * Draws a toolbar row with a tappable back arrow followed by a title text. Taps on the arrow go to
 * onBackClick, which defaults to doing nothing, so a caller must pass a handler for back
 * navigation to happen. modifier styles the row and textModifier styles only the title, so callers
 * can space or size them separately.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import theme.ToolbarRippleColor
import theme.ToolbarTextColor

@Composable
fun KycToolbar(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    textColor: Color = ToolbarTextColor,
    onBackClick: () -> Unit = {}
) {
  Box {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
      Image(
          painter = painterResource(id = R.drawable.ic_white_arrow_left),
          contentDescription = stringResource(R.string.kyc_back_arrow),
          modifier = Modifier.clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = rememberRipple(bounded = false, radius = 20.dp, color = ToolbarRippleColor),
              onClick = { onBackClick() },
          ),
      )
      Text(
          text = text,
          modifier = textModifier,
          color = textColor,
          style = MaterialTheme.typography.titleSmall,
      )
    }
  }
}
