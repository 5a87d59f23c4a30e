/*
 * Handles the response to an OTP resend. Success hides progress and tells the view the OTP was
 * sent, and errors go to handleError.
 */
package app.pririvik

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanDataResponse

class ConsentAckCallback(
    private val presenter: ConsentPresenter
) : ResponseCallback<AwanDataResponse> {
    override fun onSuccess(response: AwanDataResponse) {
        presenter.view?.hideProgress()
        presenter.view?.onOtpSent()
    }

    override fun onError(error: NetworkError) {
        presenter.view?.handleError(error)
    }
}
