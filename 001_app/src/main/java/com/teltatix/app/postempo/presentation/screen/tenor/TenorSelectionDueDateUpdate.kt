/*
 * Applies a chosen tenor variant to the screen's Compose state. It sets a due date of today plus
 * the variant's billing-cycle day count, and a formatted total of the transaction amount plus
 * interest at the variant's rate. It then records the variant as the selected one. Each call reads
 * the current transaction from transactionState, so the total follows whatever transaction is
 * loaded at that moment.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.teltatix.app.enums.AwanDateFormat
import com.teltatix.app.network.model.response.HandShakeTransactionResponse.HandShakeTransaction
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
import app.format.CurrencyFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.text.b_2
import util.NumberUtils

private class TenorSelectionDueDateUpdate(
    private val viewModel: TenorSelectionViewModel,
    private val dueDate: MutableState<String>,
    private val transactionState: State<HandShakeTransaction?>,
    private val totalAmountWithInterestState: MutableState<String?>,
    private val selectedTenorVariantState: MutableState<TenorVariant?>
) : Function1<TenorVariant, Unit> {
    override fun invoke(tenorVariant: TenorVariant) {
        // A null billingCycle gives 0 days, so the due date is today; toInt throws
        // NumberFormatException if the extracted text is not an integer.
        val days = tenorVariant.billingCycle?.let { b_2.k0(it, ':').toInt() } ?: 0
        val dateFormat =
            SimpleDateFormat(AwanDateFormat.STANDARD_LOAN_DATE_FORMAT.value, Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Calendar.add carries the day count over into later months and years as needed.
        calendar.add(Calendar.DATE, days)
        val date = calendar.time
        dueDate.value = dateFormat.format(date)
        val amount = transactionState.value?.trxAmount
        val interestRate = tenorVariant.interestRate
        // The total is amount × (1 + rate), e.g. amount 1,000,000 at rate 0.05 gives 1,050,000; a
        // null rate gives 0, and a null transaction or amount counts as 0.
        val totalAmountWithInterest = interestRate?.let {
            (interestRate * (amount ?: 0.0)) + (amount ?: 0.0)
        } ?: 0.0
        totalAmountWithInterestState.value = CurrencyFormatter.format(
            NumberUtils.toInt(
                totalAmountWithInterest
            )
        )
        selectedTenorVariantState.value = tenorVariant
    }
}
