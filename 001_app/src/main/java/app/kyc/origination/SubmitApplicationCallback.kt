/*
 * Handles the submission result. Progress is hidden first, and the application number is shown
 * only when both the data and its number are present. A failure shows the error message.
 */
package app.kyc.origination

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

internal class SubmitApplicationCallback(private val presenter: KycOriginationPresenter) :
    ResponseCallback<SubmitApplicationDataResponse> {
    override fun onSuccess(response: SubmitApplicationDataResponse) {
        presenter.view.hideProgress()
        response.data?.loanApplicationNumber?.let {
            presenter.view.showLoanApplicationNumber(
                it
            )
        }
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.showError(error.errorMessage())
    }
}
