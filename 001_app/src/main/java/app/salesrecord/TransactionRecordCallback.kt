/*
 * Delivers a fetched transaction record to the presenter's view, hiding the loading indicator
 * before passing the response; failures go to the view's handleError as they are.
 */
package app.salesrecord

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionRecordById

class TransactionRecordCallback(private val presenter: TransactionPresenter) :
    ResultCallback<TransactionRecordById> {
    override fun onSuccess(response: TransactionRecordById) {
        presenter.view.hideLoading()
        presenter.view.onTransactionSuccess(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
