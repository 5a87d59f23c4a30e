/*
 * Lays out a call-to-action card as a row: on the left, a column stacks a bold title, a one-line
 * pitch built from three string resources and a gradient button surface; on the right, an
 * illustration is pinned to the bottom. The enabled flag and the click callback pass straight
 * through to the gradient surface, and the card keeps no state of its own.
 */
package kyc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui2.GradientSurface
import com.teltatix.app.R

/**
 * Card component for KYC/LOC apply screen
 * Displays LOC details and apply button
 */
@Composable
fun KycApplyCard(
    kycTitle: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The 7f and 3f weights split the row's width between the text column and the image, so a
    // 300dp-wide row gives the column 210dp and the image 90dp.
    Row(modifier = modifier) {
        Column(
            modifier = Modifier.weight(7f),
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Text(
                text = kycTitle,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
                modifier = Modifier.testTag("locTitleText"),
            )

            // A single annotated string keeps the bolded middle phrase in the same text flow, so
            // the three pieces wrap as one paragraph.
            Text(
                text =
                buildAnnotatedString {
                    append(stringResource(R.string.apply))
                    // Resources are appended exactly as stored, so these spaces are what separate
                    // the three phrases.
                    append(" ")
                    // The bold span covers only this block, so the trailing phrase returns to the
                    // body2 weight.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.awan_tempo))
                    }
                    append(" ")
                    append(stringResource(R.string.help_stock_and_capital_of_your_shop))
                },
                style = MaterialTheme.typography.body2,
                modifier =
                Modifier
                    .padding(top = 8.dp)
                    .testTag("termsAndConditionsText"),
            )

            // Clicks and the enabled flag reach the gradient surface unchanged, so any disabled
            // behaviour is decided there rather than in this card.
            GradientSurface.renderGradientSurface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                onClick = onClick,
                enabled = enabled,
                content = applyNowButton,
            )
        }

        // Illustration at bottom
        Image(
            painter = painterResource(id = R.drawable.ic_kyc_apply),
            contentDescription = "",
            modifier =
            Modifier
                .weight(3f)
                .align(Alignment.Bottom),
        )
    }
}
