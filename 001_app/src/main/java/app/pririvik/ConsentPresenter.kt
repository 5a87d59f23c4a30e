package app.pririvik

import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp
import com.teltatix.app.stilib.data.model.request.LoanTransactionValidateOtp
import app.base.BasePresenter
import app.network.callback.AwanRepository

/**
 * repository is public so the device-location receiver can submit through it.
 */
class ConsentPresenter(
    private val token: String,
    val repository: AwanRepository,
    view: ConsentView
)  : BasePresenter<ConsentView>(view) {

    /** Sends the signing OTP to the member's phone ([token]) again. */
    fun resendOtp() {
        view.showProgress()
        val callback = ConsentAckCallback(this)
        disposables.add(
            repository.service.sendPrivyOtpForLoanTransaction(LoanTransactionSendOtp(token))
                .ioToMainThread()
                .subscribeWithCallbacks(callback::onSuccess, callback::onError)
        )
    }

    /** Checks the typed code against the OTP sent to [token]. */
    fun validateOtp(otp: String) {
        view.showProgress()
        val callback = VerificationCallback(this)
        disposables.add(
            repository.service.sendValidatePrivyOtpRequestForLoanTransaction(LoanTransactionValidateOtp(otp = otp, phoneNumber = token))
                .ioToMainThread()
                .subscribeWithCallbacks(callback::onSuccess, callback::onError)
        )
    }
}
