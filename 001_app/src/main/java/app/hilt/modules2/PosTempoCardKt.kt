/*
 * Shows a card with an icon and a confirmation sentence that ends in the bold, colored date, plus
 * a confirm button. Pressing the button opens PosTempoActivity at the tenor-selection route. It
 * passes handShakeId and orderId as named values, but only when both are present. The button's
 * inside is the shared primaryButtonContent lambda, so the icon and label are defined once for
 * every primary button that uses it.
 */
package app.hilt.modules2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import app.loan.confirmation.CardWithoutTonalElevation
import com.teltatix.app.R
import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity
import app.lambdas.IndonesianDateNames.DateFormatter
import app.navigation.NavigableRoute.RouteLauncher
import pos.navigation.LoanRoute
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing
import java.util.Date

/**
 * All three data parameters may be null. The date is passed to DateFormatter.formatFullDate as it
 * is, null included, while null ids only turn off the button's action.
 */
@Composable
fun PosTempoCard(
    handShakeId: String?,
    orderId: Long?,
    date: Date?,
    modifier: Modifier = Modifier
) {
    // The context is read here, during composition, because onClick runs later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier
    ) {
        // This gap sits above the card and inside the caller's modifier, so the card is pushed
        // down by spaceMedium.
        Spacer(modifier = Modifier.height(Spacing.spaceMedium))
        CardWithoutTonalElevation(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.spaceSmall),
            shape = MaterialTheme.shapes.medium,
            color = ColorPalette.swatchF,
            border = BorderStroke(1.dp, ColorPalette.swatchI),
            content = {
                Column(
                    modifier = Modifier.padding(Spacing.spaceMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.spaceSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(id = R.drawable.ic_pos_tempo),
                            contentDescription = "ic_pos-tempo",
                            modifier = Modifier.size(60.dp),
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.width(Spacing.spaceXLarge))
                        Text(
                            text = buildAnnotatedString {
                                // stringResource can be called in this builder because
                                // buildAnnotatedString is inline and runs during composition.
                                append(stringResource(id = R.string.pos_tempo_confirmation_text))
                                // The single space keeps the sentence and the date apart, giving
                                // "<confirmation text> <date>".
                                append(" ")
                                withStyle(
                                    style = SpanStyle(
                                        color = ColorPalette.swatchE,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    // Only the formatted date gets the swatchE color and bold
                                    // weight; the text before it keeps the bodyLarge style.
                                    append(DateFormatter.formatFullDate(date))
                                }
                            },
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.spaceSmall),
                        onClick = {
                            if (handShakeId != null && orderId != null) {
                                // The extras use the keys "handShakeId" and "orderId", which the
                                // tenor-selection screen must read back under the same names. If
                                // either id is null, the click does nothing and shows nothing.
                                RouteLauncher.launch(
                                    activity = PosTempoActivity::class.java,
                                    route = LoanRoute.TENOR_SELECTION,
                                    context = context,
                                    "handShakeId" to handShakeId,
                                    "orderId" to orderId
                                )
                            }
                        },
                        content = primaryButtonContent
                    )
                }
            }
        )
    }
}
