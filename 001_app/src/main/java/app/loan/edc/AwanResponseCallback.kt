/*
 * Ends a cancel request on the EDC loan screen: progress is hidden on either outcome, then the
 * view shows cancel success or the error's message.
 */
package app.loan.edc

import app.network.callback.NetworkError
import app.network.callback.SuccessErrorCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseCallback(private val presenter: LoanEdcPresenter) : SuccessErrorCallback<AwanResponse> {
    override fun onSuccess() {
        presenter.view.hideProgress()
        presenter.view.showCancelSuccess()
    }

    override fun onError(networkError: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.showError(networkError.errorMessage())
    }
}
