/*
 * Renders a bottom sheet that lists the KYC submission requirements and lets the user dismiss it.
 * TermsAndConditionsBottomSheet stacks a toolbar, an intro line, a scrolling list of Condition
 * entries, an italic note and a confirm button, and passes each entry to SubmissionTermItem. That
 * item prints the entry's number beside its text, or blank padding when the index is 0, and styles
 * a medium-weight span from the entry's bold fields. Both the toolbar close action and the button
 * call the same onDismissClick, so the caller decides how the sheet is hidden.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltatix.app.R
import com.teltatix.app.kyc.presentation.components.common.AwanPrimaryBottomSheetButton
import com.teltatix.app.kyc.presentation.components.common.BottomSheetCommonToolbar

import model.Condition

import theme.TextColor

/**
 * The sheet keeps no state of its own. Closing happens only through onDismissClick, whose default
 * does nothing, so if a caller omits it, pressing close or the button has no effect.
 */
@Composable
fun TermsAndConditionsBottomSheet(
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        BottomSheetCommonToolbar(
            title = stringResource(R.string.kyc_terms_and_conditions),
            modifier = Modifier.fillMaxWidth(),
            onCloseClick = onDismissClick
        )

        Text(
            text = stringResource(R.string.kyc_here_are_the_requirements),
            modifier = Modifier.padding(12.dp),
            color = TextColor,
            fontSize = 14.sp,
            style = MaterialTheme.typography.titleSmall
        )

        // The list is built inside composition because stringResource is composable, and it is
        // rebuilt on every recomposition. Entries keep insertion order: eight numbered entries,
        // then four that pass no index.
        val submissionTermArrayList = mutableListOf<Condition>().apply {
            add(Condition(index = 1, text = stringResource(R.string.kyc_indonesian_citizens)))
            add(Condition(index = 2, text = stringResource(R.string.kyc_age_years)))
            add(Condition(index = 3, text = stringResource(R.string.kyc_ktp)))
            add(Condition(index = 4, text = stringResource(R.string.kyc_npwp_info)))
            add(Condition(index = 5, text = stringResource(R.string.kyc_fmcg_and_groceries_business_type)))
            add(Condition(index = 6, text = stringResource(R.string.kyc_privately_owned_physical_shop_with_min_six_months)))
            add(Condition(index = 7, text = stringResource(R.string.kyc_shopping_receipt_history_for_the_last_two_months)))
            add(Condition(index = 8, text = stringResource(R.string.kyc_photo_documents_info)))
            // Only these two entries set a bold range in their text. The others leave the bold
            // fields to Condition's defaults.
            add(Condition(text = stringResource(R.string.kyc_business_certificate_sku), boldFrom = 29, boldLength = 33))
            add(Condition(text = stringResource(R.string.kyc_business_place_permit_situ), boldFrom = 31, boldLength = 35))
            add(Condition(text = stringResource(R.string.kyc_certificate_of_business_domicile_skdu_from)))
            add(Condition(text = stringResource(R.string.kyc_local_rw_kelurahan_district)))
        }

        LazyColumn {
            // Each row gets 12dp of horizontal padding so it lines up with the intro text's inset.
            items(submissionTermArrayList) { submissionTerm ->
                SubmissionTermItem(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    submissionTerm = submissionTerm
                )
            }
        }

        Text(
            text = stringResource(R.string.kyc_select_one),
            modifier = Modifier.padding(start = 12.dp, top = 8.dp),
            fontSize = 10.sp,
            fontStyle = FontStyle.Italic,
            style = MaterialTheme.typography.bodyMedium
        )

        // isEnabled is fixed to true, so the button can always be pressed, and it dismisses the
        // sheet just like the toolbar's close action.
        AwanPrimaryBottomSheetButton(
            title = stringResource(R.string.kyc_i_understand),
            isEnabled = true,
            onClick = { onDismissClick() }
        )
    }
}

@Composable
fun SubmissionTermItem(modifier: Modifier = Modifier, submissionTerm: Condition = Condition(0, "", 0, 0)) {
    // Alignment.Top keeps the number level with the first line of the text when the text wraps.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Unnumbered terms are indented to line up with the numbered ones
        Text(
            text = if (submissionTerm.index == 0) "    " else "${submissionTerm.index}. ",
            color = TextColor,
            fontSize = 12.sp,
            style = MaterialTheme.typography.bodyMedium
        )

        // addStyle takes start and end offsets into the appended text. With both fields at 0, the
        // span is empty and nothing is bolded.
        Text(
            text = buildAnnotatedString {
                append(submissionTerm.text)
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Medium),
                    start = submissionTerm.boldFrom,
                    end = submissionTerm.boldLength
                )
            },
            fontSize = 12.sp,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
