/*
 * Passes last-loan details to the view only when the response carries data, and hides progress in
 * both outcomes. A success with null data still clears progress but notifies nothing.
 */
package app.loanlimit

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse

class LastLoanDetailsCallback(private val presenter: LoanLimitPresenter) : ResponseCallback<LastLoanDetailsResponse> {
    override fun onSuccess(response: LastLoanDetailsResponse) {
        response.data?.let { presenter.view.onLastLoanDetails(it) }
        presenter.view.hideProgress()
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.handleError(error)
    }
}
