/*
 * Handles completedDataTransaction's result: progress is hidden either way, success is shown
 * without reading the response, and an error shows no message.
 */
package app.loan.edc

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanResponseV2

class AwanResponseV2Callback(private val presenter: LoanEdcPresenter) : ResponseCallback<AwanResponseV2> {

    override fun onSuccess(awanResponse: AwanResponseV2) {
        presenter.view.hideProgress()
        presenter.view.showSuccess()
    }

    override fun onError(networkError: NetworkError) {
        presenter.view.hideProgress()
    }
}
