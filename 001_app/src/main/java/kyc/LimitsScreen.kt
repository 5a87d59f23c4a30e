/*
 * Builds a limits card from caller-supplied values. The card has a heading with an "active" pill,
 * the active limit shown large and then repeated in bold inside a "total limit" sentence, a tenor
 * and active-period row split by a thin divider, two equal-width action buttons, and a
 * scheduled-order card when the order is on schedule. LimitsSection places TenorRow and
 * UpgradeButtons in a single Column. It holds no state of its own, and both button taps go to the
 * supplied UpgradeLimitsAction.Impl.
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
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.hilt.modules2.PosTempoCard
import app.hilt.modules2.isOrderOnSchedule
import app.ui.AwanUtils
import app.ui.text.formatAnnotatedString
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing
import app.ui2.ContentSurface
import app.ui2.GradientSurface
import app.upgrade.UpgradeLimitsAction
import com.teltatix.app.R
import com.teltatix.app.network.model.order.OnlineOrderEntity

/**
 * tenor and activePeriod arrive as raw strings and are passed to TenorRow unchanged. TenorRow does
 * the formatting, so callers supply values rather than display text.
 */
@Composable
fun LimitsSection(
    upgradeLimitsAction: UpgradeLimitsAction.Impl,
    kycTitle: String,
    kycActiveLimit: String,
    order: OnlineOrderEntity?,
    modifier: Modifier = Modifier,
    tenor: String = "7",
    activePeriod: String = "",
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the title to the start edge and the pill to the end edge, whatever
        // the title's length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                kycTitle,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2
            )

            // The background and the border use the same 20dp rounded shape so the fill and the
            // outline corners match. The padding comes after both, so it becomes inner space
            // inside the outline.
            Box(
                modifier = Modifier
                    .background(ColorPalette.swatchO, RoundedCornerShape(20.dp))
                    .border(BorderStroke(1.dp, ColorPalette.swatchE), RoundedCornerShape(20.dp))
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.active),
                    color = ColorPalette.swatchE,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.button
                )
            }
        }

        Text(
            kycActiveLimit,
            Modifier
                .padding(
                    top = 8.dp
                )
                .testTag("locSubtitleText"),
            color = ColorPalette.swatchX,
            style = MaterialTheme.typography.h5
        )
        // The same kycActiveLimit value appears twice: once as the headline above and here in bold
        // after the localized label and a single space.
        Text(
            buildAnnotatedString {
                append(stringResource(R.string.total_limit))
                append(" ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(kycActiveLimit)
                }
            },
            Modifier
                .padding(
                    top = 8.dp
                )
                .testTag("termsAndConditionsText"),
            style = MaterialTheme.typography.body2
        )

        Spacer(modifier = Modifier.height(Spacing.spaceLarge))

        // Min intrinsic height gives the row a finite height equal to its tallest text. The
        // divider's fillMaxHeight then stretches only to that height instead of to all the space
        // the parent offers.
        val tenorModifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
        TenorRow(
            tenor = tenor,
            activePeriod = activePeriod,
            modifier = tenorModifier
        )

        UpgradeButtons(
            upgradeLimitsAction = upgradeLimitsAction,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp
                )
        )

        // isOrderOnSchedule is called with the nullable order before the null check. The extra
        // order != null test lets Kotlin smart-cast order so its properties can be read below.
        if (isOrderOnSchedule(order) && order != null) {
            PosTempoCard(order.handshakeId, order.orderId, order.scheduleDate, Modifier.fillMaxWidth())
        }
    }
}

/**
 * Each label is built by inserting a value formatted by AwanUtils into a localized template
 * through formatAnnotatedString. The 8dp end and start paddings keep the two texts clear of the
 * divider.
 */
@Composable
fun TenorRow(
    tenor: String,
    activePeriod: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        Text(
            formatAnnotatedString(stringResource(R.string.loc_tenor), AwanUtils.formatTenor(tenor)),
            Modifier
                .padding(
                    end = 8.dp
                )
                .testTag("tenorText"),
            style = MaterialTheme.typography.body2
        )
        // Vertical separator between tenor and active period
        Box(
            modifier = Modifier
                .background(MaterialTheme.colors.onSurface, RectangleShape)
                .width(1.dp)
                .fillMaxHeight()
                .padding(
                    horizontal = 16.dp
                )
        )
        Text(
            formatAnnotatedString(stringResource(R.string.loc_active_period), AwanUtils.formatActivePeriod(activePeriod)),
            Modifier
                .padding(
                    start = 8.dp
                )
                .testTag("activePeriodText"),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Both surfaces take weight(1f), so they split whatever width is left after the fixed spacer
 * equally. With 300dp left, for example, each button gets 150dp.
 */
@Composable
fun UpgradeButtons(
    upgradeLimitsAction: UpgradeLimitsAction.Impl,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        // The lambda wraps the call, so onUpgradeLimit runs only on a tap and not during
        // composition.
        GradientSurface.renderGradientSurface(
            onClick = { upgradeLimitsAction.onUpgradeLimit() },
            content = upgradeLimitButton,
            modifier = Modifier.weight(1f),
        )

        // This spacer has a fixed width, so it is measured before the weighted buttons divide the
        // rest of the row.
        Spacer(modifier = Modifier.width(Spacing.spaceXLarge))

        // Tapping the plain surface calls onUseLimit, while the gradient surface calls
        // onUpgradeLimit.
        ContentSurface.renderSurface(
            onClick = { upgradeLimitsAction.onUseLimit() },
            content = useLimitButton,
            modifier = Modifier.weight(1f),
        )
    }
}
