/*
 * Shows a worked payment example from the fee details the view model supplies. A sentence puts the
 * interest rate in bold between two string resources. Below it, the repayment amount with fee is
 * shown through getRupiah in the error color. A divider follows, then an info line whose
 * right-hand text opens the late-fee bottom sheet through the caller's callback. The state's value
 * is read during composition, so this content recomposes whenever the view model replaces the
 * details.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltatix.app.R
import com.teltatix.app.network.model.bridabex.response.DataLoanApplicationFeeDetails
import common.InterestRateFontWeight
import common.getRupiah
import theme.GreyBorder
import theme.PrimaryError

@Composable
internal fun LoanSimulationLateFeeContent(
    showLateFeeBottomSheet: () -> Unit,
    loanApplicationFeeDetails: MutableState<DataLoanApplicationFeeDetails?>
) {
    Column(
        modifier = Modifier.padding(12.dp)
    ) {
        // Safe calls through value and data, so this composable still builds while no details have
        // been loaded.
        val interestRate = loanApplicationFeeDetails.value?.data?.interestRate

        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.kyc_example_of_payment_detail_part_one))
                // The spaces on both sides keep the bold rate apart from the surrounding resource
                // text.
                append(" ")
                // Only the rate and its percent sign get InterestRateFontWeight. The text before
                // and after keeps the Text's own style.
                withStyle(
                    SpanStyle(
                        fontWeight = InterestRateFontWeight
                    )
                ) {
                    append("$interestRate%")
                }
                append(" ")
                append(stringResource(R.string.kyc_example_of_payment_detail_part_two))
            },
            fontSize = 12.sp,
            style = MaterialTheme.typography.l
        )

        // This stays nullable, and getRupiah is called without a safe call, so that extension
        // accepts a null receiver.
        val repaymentAmountWithFee = loanApplicationFeeDetails.value?.data?.repaymentAmountWithFee

        Text(
            text = repaymentAmountWithFee.getRupiah(),
            modifier = Modifier.padding(vertical = 8.dp),
            color = PrimaryError,
            style = MaterialTheme.typography.i
        )

        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = GreyBorder
        )

        TextWithLeftImage(
            text = stringResource(R.string.kyc_this_total_can_be_subject_to_a_fine),
            leftImageResource = R.drawable.ic_black_info,
            textToColor = stringResource(R.string.kyc_spending_capital),
            modifier = Modifier.padding(top = 8.dp),
            rightText = stringResource(R.string.kyc_view_more_information),
            textToColorFontSize = 10.sp,
            rightTextFontSize = 10.sp,
            onRightTextClick = { showLateFeeBottomSheet() }
        )
    }
}
