/*
 * Renders a KYC consent block: a thin gradient strip, a checkbox beside an agreement sentence with
 * tappable terms and privacy links, and an apply button. The agreement flag lives in the view
 * model's isAgreed LiveData. The checkbox writes it through setIsAgree, and both the checkbox
 * state and the button's enabled state read it back, so the button unlocks only once the observed
 * value is true. A link tap resolves the clicked character offset to the annotation added by
 * appendLink and passes its value to onLinkClick, leaving navigation to the caller.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import androidx.hilt.navigation.compose.hiltViewModel

import com.teltatix.app.R
import com.teltatix.app.kyc.presentation.screen.BridaBexViewModel

import theme.AppColors

@Composable
fun PrivacyPolicyAndTermsAndConditionsLink(
    onLinkClick: (String) -> Unit,
    onApplyNowClick: () -> Unit,
    modifier: Modifier = Modifier,
    bridaBexViewModel: BridaBexViewModel = hiltViewModel()
) {
    // The sentence is rebuilt on each recomposition because stringResource must be called in
    // composable scope. Each fragment gets a trailing space so adjacent pieces don't run together.
    val privacyPolicy = buildAnnotatedString {
        append("${stringResource(R.string.kyc_i_have)} ")

        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.m(), fontWeight = FontWeight.H)) {
            appendLink("${stringResource(R.string.kyc_read_understand_and_agree)} ", "")
        }
        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.s(), fontWeight = FontWeight.H)) {
            // This tag string is exactly what onLinkClick receives, so callers must compare
            // against these same literals.
            appendLink("${stringResource(R.string.kyc_terms_and_condition)} ", "TERMS_AND_CONDITIONS")
        }

        append("${stringResource(R.string.kyc_as_well_as)} ")

        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.s(), fontWeight = FontWeight.H)) {
            appendLink("${stringResource(R.string.kyc_privacy_policy)} ", "PRIVACY_AND_POLICY")
        }

        append(stringResource(R.string.kyc_this_as_may_be_amended_from_time_to_time) + " ")
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // observeAsState yields null until the LiveData first emits, which is why the checks below
        // compare with == true and treat null as not agreed.
        val isAgreed by bridaBexViewModel.isAgreed.observeAsState()

        // The gradient runs from y = 0 to an infinite end, which Compose resolves to the drawn
        // bounds, so it shades vertically across the 4 dp strip.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(4.dp)
                .background(Brush.linearGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd), Offset(0f, 0f), Offset(0f, Float.POSITIVE_INFINITY)))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Checkbox(
                checked = isAgreed == true,
                onCheckedChange = {isChecked ->
                    bridaBexViewModel.setIsAgree(isChecked)
                },
                modifier = Modifier
                    .padding(start = 8.dp)
            )
            ClickableText(
                text = privacyPolicy,
                onClick = { offset ->
                    privacyPolicy.getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.let { annotation ->
                            onLinkClick(annotation.item)
                        }
                },
                style = MaterialTheme.typography.l,
                modifier = Modifier
                    .padding(end = 16.dp)
            )
        }
        Button(
            onClick = { onApplyNowClick() },
            enabled = isAgreed == true,
            shape = RoundedCornerShape(8.dp),
            colors = AppColors.buttonColors(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            content = {
                Text(stringResource(R.string.kyc_loanstreet_apply_now).uppercase())
            },
        )
    }
}

// Appends the text annotated with its tag, so a click offset can be mapped back to the link.
fun AnnotatedString.Builder.appendLink(linkText: String, tag: String) {
    // The tag is also stored as the annotation value, so annotation.item in the click handler
    // equals the tag. pop closes the span so later appended text stays untagged.
    pushStringAnnotation(tag = tag, annotation = tag)
    append(linkText)
    pop()
}
