/*
 * Handles the last-loan request: both outcomes hide the progress first, then success shows the
 * loan data and failure shows the error's message text.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse

/**
 * Last loan details callback.
 */
class LastLoanCallback(
    private val presenter: KycPresenter
) : ResponseCallback<LastLoanDetailsResponse> {

    override fun onSuccess(response: LastLoanDetailsResponse) {
        presenter.view.hideProgress()
        // With no data, the progress is hidden but nothing is shown.
        response.data?.let {
            presenter.view.showLastLoan(it)
        }
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.showError(error.errorMessage())
    }
}
