/*
 * Renders a summary card for an active credit line. A header row pairs the title with an outlined
 * active badge, and the approved limit appears as a subtitle and again in bold inside a
 * total-limit sentence. A row below sets the formatted tenor and active period on either side of a
 * thin divider. A scheduled-order card is added last, only when the order is non-null and
 * isOrderOnSchedule accepts it. The card keeps no state.
 */
package kyc

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import app.hilt.modules2.isOrderOnSchedule
import app.hilt.modules2.PosTempoCard
import app.ui.AwanUtils
import app.ui.text.formatAnnotatedString
import app.ui.theme.ColorPalette
import com.teltatix.app.R
import com.teltatix.app.network.model.order.OnlineOrderEntity

/**
 * approvedLimit is shown as given in two places, so it must already be formatted for display;
 * tenor and activePeriod default to empty strings and reach the screen only through AwanUtils
 * formatters.
 */
@Composable
fun LoanDetailsCard(
    kycTitle: String,
    approvedLimit: String,
    order: OnlineOrderEntity?,
    modifier: Modifier = Modifier,
    tenor: String = "",
    activePeriod: String = ""
) {
    // Children stack in declaration order, and each block after the header sets its own top
    // padding (8dp, 8dp, 16dp) instead of relying on a column arrangement.
    Column(modifier = modifier) {
        // With exactly two children, SpaceBetween pushes the title to the start edge and the badge
        // to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Title
            Text(
                text = kycTitle,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
            )

            // Background and border share one 20dp rounded shape and come before padding, so fill
            // and outline cover the padded area while the 8dp by 4dp padding insets the label
            // inside the outline.
            Box(
                modifier =
                    Modifier
                        .background(
                            color = ColorPalette.swatchO,
                            shape = RoundedCornerShape(20.dp),
                        ).border(
                            border =
                                BorderStroke(
                                    1.dp,
                                    ColorPalette.swatchE,
                                ),
                            shape = RoundedCornerShape(20.dp),
                        ).padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The label reuses the border colour, swatchE, over the swatchO fill.
                Text(
                    text = stringResource(R.string.active),
                    color = ColorPalette.swatchE,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
        // Approved Limit
        Text(
            text = approvedLimit,
            style = MaterialTheme.typography.subtitle1,
            color = ColorPalette.swatchX,
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .testTag("locSubtitleText"),
        )

        // Terms and Conditions
        Text(
            text =
                buildAnnotatedString {
                    append(stringResource(R.string.total_limit))
                    append(" ")
                    // Only the limit value is bold; the leading resource text keeps the body2
                    // weight.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(approvedLimit)
                    }
                },
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .testTag("termsAndConditionsText"),
            style = MaterialTheme.typography.body2,
        )

        // Intrinsic height lets the vertical divider fill the row
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // formatAnnotatedString receives the tenor label resource and the result of
            // AwanUtils.formatTenor; the 16dp end padding keeps the text clear of the divider.
            Text(
                text = formatAnnotatedString(stringResource(R.string.loc_tenor), AwanUtils.formatTenor(tenor)),
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .testTag("tenorText")
            )
            // Background comes before width, so the whole 1dp strip is painted in the theme's
            // onSurface colour, and fillMaxHeight stretches it only to the row's intrinsic height.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.onSurface)
                    .width(1.dp)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp)
            )
            // The 16dp start padding mirrors the tenor's end padding, so the two texts sit evenly
            // around the divider.
            Text(
                text = formatAnnotatedString(stringResource(R.string.loc_active_period), AwanUtils.formatActivePeriod(activePeriod)),
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .testTag("activePeriodText")
            )
        }
        // The explicit null check smart-casts order to non-null so its fields can be read below;
        // isOrderOnSchedule still receives the nullable order first.
        if (isOrderOnSchedule(order) && order != null) {
            // The order's handshake id, order id and schedule date are passed through unchanged.
            PosTempoCard(
                handShakeId = order.handshakeId,
                orderId = order.orderId,
                date = order.scheduleDate,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
