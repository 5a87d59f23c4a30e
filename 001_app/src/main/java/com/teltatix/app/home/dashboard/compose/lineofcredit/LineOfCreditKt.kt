/*
 * Builds the dashboard's line-of-credit card with Jetpack Compose. LineOfCredit reads the view
 * model's UI state and passes it, with the caller's callbacks unchanged, to LineOfCreditUi, which
 * holds no state and can be driven by any LineOfCreditUiState. LineOfCreditUi shows KycTierWaiting
 * while the KYC tier is waiting. Otherwise it shows the mode's title and the subtitle, then a
 * section chosen by uiState.mode (in process, apply or approved), and finally
 * ImmediateDisbursementCard. The other composables here are those sections and have no state of
 * their own.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.SecondaryButton
import com.teltatix.app.postempo.presentation.screen.loan.CardWithoutTonalElevation
import dateutil.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import textutil.formatTenor
import theme.SubtitleTextColor
import uistate.LineOfCreditUiState

/**
 * Emits a bold-middle sentence and a full-width button straight into the caller's layout, with no
 * wrapping container, so inside a Column they stack vertically. The modifier applies only to the
 * text; the button always uses its own modifier, and its enabled flag and click handler come from
 * the caller.
 */
@Composable
fun KycApplyButtonWithTitleText(
    modifier: Modifier = Modifier,
    kycApplyButtonEnabled: Boolean = true,
    onApplyClick: () -> Unit = {}
) {
    Text(
        modifier = modifier.padding(top = 8.dp).testTag("termsAndConditionsText"),
        text = buildAnnotatedString {
            // The three strings are joined with single spaces, and only the middle one is bold.
            append(stringResource(R.string.easy_terms_apply))
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.awan_tempo))
            }
            append(" ")
            append(stringResource(R.string.now))
        },
        style = MaterialTheme.typography.labelMedium
    )
    SecondaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .testTag("applyLocButton"),
        onClick = onApplyClick,
        content = { Text(text = stringResource(R.string.apply_now)) },
        enabled = kycApplyButtonEnabled
    )
}

@Composable
fun KycInProcessText(
    modifier: Modifier = Modifier,
) {
    // The background modifier and the Surface color both use tertiaryContainer, so the padded area
    // and the surface share one color, framed by a 1dp border.
    Surface(
        modifier = modifier
            .padding(top = 16.dp)
            .background(MaterialTheme.colorScheme.tertiaryContainer),
        color = MaterialTheme.colorScheme.tertiaryContainer,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.inverseOnSurface)
    ) {
        Text(
            text = stringResource(R.string.processing_usually_takes_up_to_5_min)
        )
    }
}

/**
 * Renders the approved state as two labels in one row. A tenor for which formatTenor returns blank
 * text, and a blank activePeriod, both fall back to the R.string.text_null_loc placeholder.
 */
@Composable
fun KycApprovedText(
    modifier: Modifier = Modifier,
    tenor: String = "7",
    activePeriod: String = ""
) {
    // The tenor shown is whatever formatTenor returns for the raw string, for example for the
    // default "7".
    var tenorText = formatTenor(tenor)
    val nullText = stringResource(R.string.text_null_loc)
    if (tenorText.isBlank()) {
        tenorText = nullText
    }
    // Pattern of the active period timestamp
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    // A non-blank activePeriod must match the pattern above, with milliseconds and a numeric zone
    // offset such as +0700. A value that does not match makes parse throw ParseException during
    // composition.
    val activePeriodText = if (activePeriod.isBlank()) {
        stringResource(R.string.text_null_loc)
    } else {
        DateFormatter.formatDate(format.parse(activePeriod))
    }
    // IntrinsicSize.Min limits the row's height to its tallest text, so the divider's
    // fillMaxHeight spans the row height rather than all available space.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // The formatted tenor is inserted into the R.string.loc_tenor format string as its
        // argument.
        Text(
            text = stringResource(R.string.loc_tenor, tenorText),
            modifier = Modifier
                .padding(end = 16.dp)
                .testTag("tenorText"),
            style = MaterialTheme.typography.bodyMedium
        )
        // Vertical divider between tenor and active period
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
                .width(1.dp)
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
        )
        Text(
            text = stringResource(R.string.loc_active_period, activePeriodText),
            modifier = Modifier
                .padding(start = 16.dp)
                .testTag("activePeriodText"),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Stateful entry point that gets its view model from Hilt by default, so callers can supply
 * another instance.
 */
@Composable
fun LineOfCredit(
    modifier: Modifier = Modifier,
    viewModel: LineOfCreditViewModel = hiltViewModel(),
    kycApplyButtonEnabled: Boolean = true,
    onApplyClick: () -> Unit = {},
    onImmediateDisbursementClick: () -> Unit = {},
    onMinKycEligible: () -> Unit = {}
) {
    // The flow is collected only while the lifecycle is at least STARTED, and the default
    // LineOfCreditUiState is shown until the first value arrives.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(LineOfCreditUiState())

    LineOfCreditUi(
        modifier = modifier,
        uiState = uiState,
        kycApplyButtonEnabled = kycApplyButtonEnabled,
        onApplyClick = onApplyClick,
        onImmediateDisbursementClick = onImmediateDisbursementClick,
        onMinKycEligible = onMinKycEligible
    )
}

/**
 * The opt-in is required for testTagsAsResourceId, used on the card below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LineOfCreditUi(
    modifier: Modifier = Modifier,
    uiState: LineOfCreditUiState = LineOfCreditUiState(),
    kycApplyButtonEnabled: Boolean = true,
    onApplyClick: () -> Unit = {},
    onImmediateDisbursementClick: () -> Unit = {},
    onMinKycEligible: () -> Unit = {}
) {
    // Setting testTagsAsResourceId exposes every testTag in this subtree, such as locTitleText and
    // applyLocButton, as a resource id for instrumented UI tests.
    CardWithoutTonalElevation(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .semantics { testTagsAsResourceId = true },
        elevation = 2.dp
    ) {
        // The waiting layout replaces the whole column, so in that state neither the title nor the
        // disbursement card is shown.
        if (uiState.isKycTierWaiting) {
            KycTierWaiting()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                // The title is resolved from the resource id carried by the current mode, so each
                // mode supplies its own titleRes.
                Text(
                    text = stringResource(uiState.mode.titleRes),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.testTag("locTitleText")
                )
                Text(
                    text = uiState.subtitle,
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("locSubtitleText"),
                    color = SubtitleTextColor
                )
                // Any mode other than these three adds no section, leaving only the title,
                // subtitle and disbursement card.
                when(uiState.mode) {
                    LineOfCreditUiMode.IN_PROCESS -> {
                        KycInProcessText()
                    }

                    LineOfCreditUiMode.APPLY -> {
                        KycApplyButtonWithTitleText(
                            kycApplyButtonEnabled = kycApplyButtonEnabled,
                            onApplyClick = onApplyClick
                        )
                    }

                    LineOfCreditUiMode.APPROVED -> {
                        KycApprovedText(tenor = uiState.tenor, activePeriod = uiState.activePeriod)
                    }

                    else -> Unit
                }
                // A null disbursementLimit is passed on as an empty string, because this parameter
                // takes non-null text.
                ImmediateDisbursementCard(
                    disbursementLimit = uiState.disbursementLimit ?: "",
                    onImmediateDisbursementClick = onImmediateDisbursementClick,
                    onMinKycEligible = onMinKycEligible
                )
            }
        }
    }
}

/**
 * Shown while the KYC tier is waiting. Text and image share the row's width in proportion to their
 * weights, 0.7 to 0.3, which gives the text column about 70 percent.
 */
@Composable
fun KycTierWaiting(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Column(
            modifier = Modifier.weight(0.7f)
        ) {
            Text(
                text = stringResource(R.string.submission_sent),
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.application_in_progress_message_line_one))
                    append(" ")
                    // pushStyle and pop give the same result as withStyle. Without the pop, the
                    // bold weight would also apply to the trailing space and the third line.
                    pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    append(stringResource(R.string.application_in_progress_message_line_two))
                    pop()
                    append(" ")
                    append(stringResource(R.string.application_in_progress_message_line_three))
                },
                modifier = Modifier.padding(top = 16.dp, end = 6.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // With weight 0.3, the illustration gets the rest of the row width after the text column's
        // 0.7 share.
        Image(
            modifier = Modifier.weight(0.3f),
            painter = painterResource(R.drawable.ic_kyc_application_waiting),
            contentDescription = ""
        )
    }
}
