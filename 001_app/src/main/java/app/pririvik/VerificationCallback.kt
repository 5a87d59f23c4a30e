/*
 * Handles the OTP validation response. A successful body is shown as the verification result, and
 * errors are split by HTTP status.
 */
package app.pririvik

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.PrivyVerificationResponse
import retrofit2.HttpException

class VerificationCallback(
    private val presenter: ConsentPresenter
) : ResponseCallback<PrivyVerificationResponse> {
    override fun onSuccess(
        response: PrivyVerificationResponse
    ) {
        presenter.view?.hideProgress()
        presenter.view?.showVerificationResult(response)
    }

    override fun onError(error: NetworkError) {
        // Only an HttpException cause yields a status. For example, a 400 routes to
        // onVerificationRejected, while a timeout has no code and goes to handleError.
        val code = (error.cause as? HttpException)?.response()?.code()
        if (code != null && code == 400) {
            presenter.view?.onVerificationRejected()
        } else {
            presenter.view?.handleError(error)
        }
    }
}
