package app.home.transaction

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionRecordById

/**
 * Callback for fetching transaction record.
 */
class TransactionRecordCallback(private val presenter: TransactionRecordPresenter) :
    ResultCallback<TransactionRecordById> {
    /**
     * This method handles a successful response from the transaction record service.
     * @param response The transaction record response.
     */
    override fun onSuccess(response: TransactionRecordById) {
        // Loading is hidden before the record is shown, so the view displays the record without a
        // spinner.
        presenter.view.hideLoading()
        presenter.view.showTransactionRecord(response)
    }

    /**
     * This method handles an error response from the transaction record service.
     * @param error The API error response.
     */
    override fun onError(error: ApiError) {
        // Only the success path calls hideLoading here. On error, the ApiError is passed straight
        // to the view's handleError.
        presenter.view.handleError(error)
    }
}
