/*
 * Renders the card shown when a limit has expired. A header row puts the title beside a fixed
 * "expired" badge, then come the active limit in large type, a sentence with the expiry date in
 * bold between two string resources, and a full-width gradient action surface. The function keeps
 * no state. Every value comes from its arguments or from string resources, and a tap on the action
 * surface is passed on to onUpdateClick.
 */
package kyc

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui2.GradientSurface
import com.teltatix.app.R

@Composable
fun showExpiredLimit(
    kycTitle: String,
    kycActiveLimit: String,
    kycExpiryDate: String,
    modifier: Modifier = Modifier,
    onUpdateClick: () -> Unit
) {
    // The caller's modifier is applied only to this outer Column, and the children start from a
    // fresh Modifier, so caller padding or sizing is not repeated on each child.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // weight(1f) gives the title all the width left after the badge is measured, so a long
            // title wraps to at most two lines instead of pushing the badge out. That also leaves
            // SpaceEvenly no spare width to spread.
            Text(
                text = kycTitle,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium
            )
            // "Expired" badge
            Box(
                modifier = Modifier
                    .background(ColorPalette.swatchY, RoundedCornerShape(20.dp))
                    .border(BorderStroke(1.dp, ColorPalette.swatchB), RoundedCornerShape(20.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // The Box applies its padding after background and border, so this label sits
                // inset inside the 20dp outline, and its colour matches the border stroke.
                Text(
                    text = stringResource(R.string.expired),
                    color = ColorPalette.swatchB,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The test tag lets UI tests find the limit text by "locSubtitleText".
        Text(
            text = kycActiveLimit,
            modifier = Modifier
                .padding(top = 8.dp)
                .testTag("locSubtitleText"),
            color = ColorPalette.swatchX,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = buildAnnotatedString {
                // The space and the ". " are appended here, so the sentence reads "<first
                // resource> <kycExpiryDate>. <second resource>".
                append(stringResource(R.string.your_loan_has_passed_its_active_period))
                append(" ")
                // The span style covers only what is appended inside this block, so only the date
                // is bold and coloured.
                withStyle(SpanStyle(color = ColorPalette.swatchB, fontWeight = FontWeight.Bold)) {
                    append(kycExpiryDate)
                }
                append(". ")
                append(stringResource(R.string.come_on_update_your_bridaBex))
            },
            style = MaterialTheme.typography.bodyLarge
        )
        // The top padding separates the action surface from the sentence above it, and a tap calls
        // onUpdateClick.
        GradientSurface.renderGradientSurface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            onClick = { onUpdateClick() },
            content = updateNowButton
        )
    }
}
