package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse

/**
 * Hides the progress and notifies the form view on success.
 */
class FinishCallback(
    private val presenter: KycFormPresenter
) : ResponseCallback<AwanResponse> {

    override fun onSuccess(response: AwanResponse) {
        // The response's fields are never read.
        presenter.view.hideProgress()
        presenter.view.onFormSubmitted()
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
