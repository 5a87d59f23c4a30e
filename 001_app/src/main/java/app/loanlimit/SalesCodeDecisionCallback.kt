/*
 * Hands the sales-code decision to the view and errors to handleError, without touching progress,
 * since getSalesCodeDecision shows none.
 */
package app.loanlimit

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.SalesCodeDecisionResponseModel

class SalesCodeDecisionCallback(private val presenter: LoanLimitPresenter) :
    ResponseCallback<SalesCodeDecisionResponseModel> {
    override fun onSuccess(response: SalesCodeDecisionResponseModel) {
        presenter.view.onSalesCodeDecision(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
