/*
 * Submits the chosen tenor's billing cycle and tenor, the amount and the current submitting flag
 * for a handshake. It awaits the server's reply and passes it to a callback on the main
 * dispatcher. ResultNotifier only pairs that callback with the response and calls it once.
 */
package app.tenor.selection

import com.teltatix.app.stilib.data.model.request.SubmitTransactionEdc
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubmitTenorDetailsCoroutine(
    private val handshakeId: String,
    private val initialTenor: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant?,
    private val viewModel: TenorSelectionViewModel,
    private val amount: Double?,
    private val onSubmitted: (LastLoanTransactionResponse) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Nothing is sent when the handshake id is empty or no tenor has been chosen, and the
        // callback is then never called.
        if (handshakeId.isEmpty() || initialTenor == null) return
        val response = viewModel.repository.networkService
            .submitTenorDetails(
                SubmitTransactionEdc(
                    initialTenor.billingCycle,
                    initialTenor.tenor,
                    amount,
                    viewModel.submittingView.value ?: false
                ),
                handshakeId
            )
            .await()
        // The callback is delivered on the main thread
        withContext(Dispatchers.Main) { ResultNotifier(onSubmitted, response).invoke() }
    }

    /**
     * Holds the callback and the response together so they can be handed over inside withContext.
     */
    private class ResultNotifier(
        private val onNotify: (LastLoanTransactionResponse) -> Unit,
        private val response: LastLoanTransactionResponse,
    ) {
        fun invoke() {
            onNotify(response)
        }
    }
}
