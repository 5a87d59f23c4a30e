/*
 * Renders a fee example from loan-application fee details held in Compose state. It shows a
 * sentence with the interest rate in bold, the repayment amount with fee, a divider, and an info
 * row that opens more information. The fee details are read during composition, so the section
 * recomposes whenever the state's value changes.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AmountTextColor
import app.theme.DividerColor
import app.util.formatAmount
import app.util.formatRate
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.DataLoanApplicationFeeDetails

/**
 * feeDetails may hold null, and so may its data, until the details are available; every read goes
 * through safe calls.
 */
@Composable
fun FeeDetailsSection(
    onClick: () -> Unit,
    feeDetails: State<DataLoanApplicationFeeDetails?>
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            buildAnnotatedString {
                // The sentence is assembled as part one, a space, the bold rate, a space, then
                // part two.
                append(stringResource(R.string.kyc_example_of_payment_detail_part_one))
                append(" ")
                // The interest rate is highlighted inside the sentence
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // formatRate is called without a safe call on a possibly-null rate, so its
                    // receiver must be nullable and it receives null when the details are missing.
                    append(feeDetails.value?.data?.interestRate.formatRate())
                }
                append(" ")
                append(
                    stringResource(
                        R.string.kyc_example_of_payment_detail_part_two
                    )
                )
            },
            fontSize = 12.sp,
            style = MaterialTheme.typography.bodySmall
        )

        // formatAmount takes a nullable receiver in the same way, and receives null when the
        // details or the repayment amount are missing.
        Text(
            feeDetails.value?.data?.repaymentAmountWithFee.formatAmount(),
            modifier = Modifier.padding(vertical = 8.dp),
            color = AmountTextColor,
            style = MaterialTheme.typography.titleSmall
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = DividerColor
        )

        // remember keyed on onClick keeps one wrapper instance across recompositions and replaces
        // it only when a different onClick reference arrives.
        SettingsItem.settingsItem(
            title = stringResource(R.string.kyc_this_total_can_be_subject_to_a_fine),
            iconRes = R.drawable.ic_black_info,
            contentDescription = stringResource(R.string.kyc_spending_capital),
            modifier = Modifier.padding(top = 8.dp),
            titleSize = 12.sp,
            subtitle = stringResource(R.string.kyc_view_more_information),
            subtitleSize = 12.sp,
            onClick = remember(onClick) { InvokeActionAlt(onClick) },
        )
    }
}
