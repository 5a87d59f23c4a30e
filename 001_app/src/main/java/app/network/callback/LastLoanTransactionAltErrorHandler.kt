/*
 * Function object forwarding last-loan-transaction failures to the wrapped callback's onError; it
 * behaves exactly like LastLoanTransactionErrorHandler.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse

class LastLoanTransactionAltErrorHandler(callback: ResponseCallback<LastLoanTransactionResponse>) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<LastLoanTransactionResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
