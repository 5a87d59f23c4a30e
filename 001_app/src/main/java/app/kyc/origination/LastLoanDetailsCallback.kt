/*
 * Handles the last-loan lookup. The view gets the details only when the response carries data, and
 * progress is hidden in both outcomes, after any error message.
 */
package app.kyc.origination

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse

internal class LastLoanDetailsCallback(private val presenter: KycOriginationPresenter) :
    ResponseCallback<LastLoanDetailsResponse> {
    override fun onSuccess(response: LastLoanDetailsResponse) {
        response.data?.let {
            presenter.view.showLastLoanDetails(
                it
            )
        }
        presenter.view.hideProgress()
    }

    override fun onError(error: NetworkError) {
        presenter.view.showError(error.errorMessage())
        presenter.view.hideProgress()
    }
}
