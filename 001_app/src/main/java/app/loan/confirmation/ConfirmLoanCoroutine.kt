package app.loan.confirmation

import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp
import com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine logic for confirming a loan transaction: sends the OTP
 * request, waits for it, then runs the callback on the main dispatcher.
 */
class ConfirmLoanCoroutine(
    private val viewModel: LoanConfirmationViewModel,
    private val sendOtp: LoanTransactionSendOtp,
    private val callback: () -> Unit
) {

    suspend fun invoke() {
        // Suspends until the request completes; if await throws, the callback below never runs.
        viewModel.repository.networkService.sendPrivyOtpForLoanTransactionDeferred(sendOtp).await()
        // The callback runs on the main dispatcher, whatever dispatcher this coroutine was started
        // on.
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
