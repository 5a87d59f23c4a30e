/*
 * Submits the chosen tenor for a handshake through the view model's spinner-wrapped launch. The
 * last-loan response goes to the given callback through LastLoanForwarder, and any failure becomes
 * a NetworkError message.
 */
package app.tenor.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel

class TenorSelectionLoader(
    private val viewModel: TenorSelectionViewModel,
    private val handshakeId: String,
    private val selectedVariantState: MutableState<TenorVariant?>,
    private val transactionState: State<HandShakeTransactionResponse.HandShakeTransaction?>,
    private val onLastLoanLoaded: (LastLoanTransactionResponse) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The selected variant and transaction amount are read when invoke runs, before the
        // launch, so later changes to either state do not reach this submission; both may be null.
        val variant = selectedVariantState.value
        val amount = transactionState.value?.trxAmount
        val loader = LastLoanForwarder(onLastLoanLoaded)
        // A failed request reaches the screen as the model's message.
        viewModel.launchWithSpinner(
            block = {
                runCatching { SubmitTenorDetailsCoroutine(handshakeId, variant, viewModel, amount, loader).invoke() }
                    .onFailure { viewModel.messages.postValue(NetworkError(it)) }
            },
            hideSpinner = { viewModel.loading.postValue(false) }
        )
    }
}
