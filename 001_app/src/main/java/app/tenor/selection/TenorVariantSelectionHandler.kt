/*
 * Reacts to a chosen tenor by filling three screen states: a due date counted in days from now,
 * the formatted installment, and the selected variant itself, which is written last.
 */
package app.tenor.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.format.CurrencyFormatter
import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class TenorVariantSelectionHandler(
    private val viewModel: TenorSelectionViewModel,
    private val dueDateState: MutableState<String>,
    private val transactionState: State<HandShakeTransactionResponse.HandShakeTransaction?>,
    private val installmentState: MutableState<String>,
    private val selectedVariantState: MutableState<TenorVariant?>
) : Function1<TenorVariant, Unit> {
    override fun invoke(tenorVariant: TenorVariant) {
        // Takes the text before the first colon, so a value starting "30:" gives 30. A missing
        // cycle gives 0, and a non-numeric prefix throws NumberFormatException.
        val cycle = tenorVariant.billingCycle?.substringBefore(':')?.toInt() ?: 0
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Today plus the cycle in days, in the default time zone; with cycle 0 the due date is
        // today.
        calendar.add(Calendar.DATE, cycle)
        dueDateState.value = sdf.format(calendar.time)
        val transactionAmount = transactionState.value?.trxAmount
        val interestRate = tenorVariant.interestRate
        // Without an interest rate the installment stays zero
        var installment = 0.0
        if (interestRate != null) {
            installment = (transactionAmount ?: 0.0) + interestRate * (transactionAmount ?: 0.0)
        }
        // Rounds to whole units before formatting: amount 1000 at rate 0.125 gives 1125.0, and a
        // null amount gives 0.
        installmentState.value = CurrencyFormatter.format(installment.roundToInt().toDouble())
        selectedVariantState.value = tenorVariant
    }
}
