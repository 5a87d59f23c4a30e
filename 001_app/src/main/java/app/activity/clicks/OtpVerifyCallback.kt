package app.activity.clicks

import app.callbacks.ActionCallback
import app.callbacks.ApiError
import com.teltatix.app.network.model.response.AwanResponse

/**
 * Result of an OTP check: a valid code hands the number back to the caller, a wrong one shows
 * the error.
 */
class OtpVerifyCallback(private val presenter: DigitalSignaturePresenter) : ActionCallback<AwanResponse> {
    override fun onSuccess() {
        presenter.view.onLoadingDone()
        presenter.view.showOtpResent()
    }

    override fun onError(error: ApiError) {
        presenter.view.onLoadingDone()
        presenter.view.showError(error.errorMessage)
    }
}
