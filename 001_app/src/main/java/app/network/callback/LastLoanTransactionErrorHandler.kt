package app.network.callback

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import receipt.LoanReceipt.LastLoanTransactionCallback

/**
 * Error counterpart of LastLoanTransactionSuccessHandler, bound to the same callback type.
 */
class LastLoanTransactionErrorHandler(callback: LastLoanTransactionCallback) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<LastLoanTransactionResponse?> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
