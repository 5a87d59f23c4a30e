package app.loan.confirmation

import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp
import com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel

/**
 * Handler for the Send OTP action.
 * Sends the OTP for the loan transaction and calls [onSuccess] afterwards.
 */
class SendOtpAction(
    private val viewModel: LoanConfirmationViewModel,
    private val otpValue: String,
    private val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The request and callback are built on each invoke, before the coroutine starts, using
        // the otpValue given at construction.
        val sendOtp = LoanTransactionSendOtp(otpValue)
        val callback = NoArgCallbackAdapter(onSuccess)

        // A failed request reaches the screen as the model's message instead of ending the app.
        viewModel.launchWithSpinner(
            block = {
                runCatching { ConfirmLoanCoroutine(viewModel, sendOtp, callback).invoke() }
                    .onFailure { viewModel.messages.postValue(NetworkError(it)) }
            },
            hideSpinner = { viewModel.loading.postValue(false) }
        )
    }
}
