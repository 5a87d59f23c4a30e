/*
 * Builds the earned-capital bottom sheet in Compose. EarnCapitalBottomSheet stacks a toolbar, an
 * explanation, a card holding CapitalComparison and a confirm button in one column.
 * CapitalComparison shows a loyal section and a non-loyal section, each a TextWithBackground badge
 * beside an amount with a note below, and the two sections are split by a divider. The only input
 * that flows down is onDismissClick. All text comes from string resources.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.DividerColor
import app.theme.TitleTextColor
import com.teltatix.app.R
import com.teltatix.app.kyc.presentation.components.common.AwanPrimaryBottomSheetButton
import com.teltatix.app.kyc.presentation.components.common.BottomSheetCommonToolbar

object EarnCapitalBottomSheetKt {

    /**
     * The earned-capital sheet: a toolbar that dismisses it, an explanation, a card comparing the
     * loyal and non-loyal capital, and an "I understand" button that also dismisses it.
     */
    @Composable
    fun EarnCapitalBottomSheet(
        modifier: Modifier = Modifier,
        onDismissClick: () -> Unit = {}
    ) {
        // The caller's modifier applies only to the outer column; each child builds its own
        // modifier from Modifier.
        Column(modifier = modifier) {
            // The toolbar and the confirm button both call onDismissClick. With the default empty
            // lambda, neither of them does anything.
            BottomSheetCommonToolbar(
                stringResource(R.string.kyc_earned_capital),
                Modifier.fillMaxWidth(),
                onDismissClick = onDismissClick
            )
            Text(
                text = stringResource(R.string.kyc_the_amount_of_capital_is_adjusted),
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                color = TitleTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
            // The card's 16dp padding lies outside it, separating it from the text above and the
            // button below.
            Card(
                modifier = Modifier.padding(16.dp),
                shape = MaterialTheme.shapes.medium,
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                CapitalComparison()
            }
            AwanPrimaryBottomSheetButton(stringResource(R.string.kyc_i_understand), onClick = onDismissClick)
        }
    }

    /** Loyal and non-loyal capital, each a badge, an amount and a note; one spacing sets every gap. */
    @Composable
    private fun CapitalComparison() {
        val spacing = 12.dp
        Column {
            // The loyal row is padded on every side, while the non-loyal row is padded only
            // horizontally. The divider's vertical padding supplies the gap above the second row.
            Row(Modifier.padding(spacing), verticalAlignment = Alignment.CenterVertically) {
                // The loyal badge takes both of its colours from ColorPalette, while the non-loyal
                // badge uses DividerColor, the same colour as the divider.
                TextWithBackground(
                    stringResource(R.string.kyc_loyal),
                    textColor = ColorPalette.ColorSwatch14,
                    backgroundColor = ColorPalette.ColorSwatch4
                )
                // Only start padding is set here, so the amount sits one spacing away from the
                // badge and the row's padding handles the outer edges.
                Text(
                    text = stringResource(R.string.kyc_capital_up_to_two_hundred_million),
                    modifier = Modifier.padding(start = spacing),
                    color = TitleTextColor,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Text(
                text = stringResource(R.string.kyc_please_contact_awan_tunai_sales_to_apply_for_loyal_awan_tempo),
                modifier = Modifier.padding(horizontal = spacing),
                color = TitleTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
            // The padding comes before height(1.dp), so it adds spacing above and below the line:
            // 12 + 1 + 12 gives 25dp in total.
            Divider(
                modifier = Modifier.fillMaxWidth().padding(vertical = spacing).height(1.dp),
                color = DividerColor
            )
            Row(Modifier.padding(horizontal = spacing), verticalAlignment = Alignment.CenterVertically) {
                TextWithBackground(
                    stringResource(R.string.kyc_non_loyal),
                    textColor = TitleTextColor,
                    backgroundColor = DividerColor
                )
                Text(
                    text = stringResource(R.string.kyc_capital_up_to_ten_hundred_million),
                    modifier = Modifier.padding(start = spacing),
                    color = TitleTextColor,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // This note is padded on every side, which gives the card its bottom margin. The loyal
            // note, by contrast, is padded only horizontally.
            Text(
                text = stringResource(R.string.kyc_lets_keep_shopping_so_that_it_can_be_converted_into_loyal),
                modifier = Modifier.padding(spacing),
                color = TitleTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /** A label on a rounded coloured background, with 6dp of padding around the text. */
    @Composable
    fun TextWithBackground(
        text: String,
        modifier: Modifier = Modifier,
        textColor: Color = TitleTextColor,
        backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        // The modifier goes on the Surface, so it sizes and places the whole badge. Both callers
        // here override backgroundColor, so the surfaceVariant default is not used in this file.
        Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = backgroundColor) {
            Text(
                text = text,
                modifier = Modifier.padding(6.dp),
                color = textColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
