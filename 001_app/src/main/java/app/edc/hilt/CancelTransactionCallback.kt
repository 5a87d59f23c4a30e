package app.edc.hilt

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse

/** The rejected handshake: progress ends and the payment screen closes. */
class CancelTransactionCallback(private val presenter: EdcTransactionPresenter) : ResponseCallback<AwanResponse> {
    override fun onSuccess(result: AwanResponse) {
        presenter.view.hideProgress()
        presenter.view.onClose()
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
