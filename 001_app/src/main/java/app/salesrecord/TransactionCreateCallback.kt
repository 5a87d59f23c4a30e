/*
 * Routes the result of creating a transaction record to the presenter's view: success hides the
 * loading indicator, then hands over the response; errors go straight to handleError.
 */
package app.salesrecord

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionCreateResponse

class TransactionCreateCallback(private val presenter: TransactionPresenter) :
    ResultCallback<TransactionCreateResponse> {
    override fun onSuccess(response: TransactionCreateResponse) {
        presenter.view.hideLoading()
        presenter.view.onTransactionCreated(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
