package app.activity.clicks

import app.callbacks.ActionCallback
import app.callbacks.ApiError
import com.teltatix.app.network.model.response.AwanResponse

/**
 * Result of an OTP resend: the screen says the code was sent, or shows the error.
 */
class OtpRequestCallback(private val presenter: DigitalSignaturePresenter) : ActionCallback<AwanResponse> {
    override fun onSuccess() {
        presenter.view.onLoadingDone()
        presenter.view.showSignatureSaved()
    }

    override fun onError(error: ApiError) {
        presenter.view.onLoadingDone()
        presenter.view.showError(error.errorMessage)
    }
}
