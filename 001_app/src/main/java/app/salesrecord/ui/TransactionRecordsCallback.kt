/*
 * Forwards the result of a transaction record fetch to the presenter's view. Success hides loading
 * and then shows the records; an error goes to handleError, and this class makes no hideLoading
 * call for it.
 */
package app.salesrecord.ui

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionRecordsResponse

internal class TransactionRecordsCallback(private val presenter: SalesRecordPresenter) : ResultCallback<TransactionRecordsResponse> {

    override fun onSuccess(response: TransactionRecordsResponse) {
        presenter.view.hideLoading()
        presenter.view.showTransactionRecords(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }

}
