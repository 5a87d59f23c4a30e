/*
 * Forwards each NetworkError from the last-loan-transaction request to onError of the wrapped
 * ResponseCallback<LastLoanTransactionResponse>, without logging or altering it.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse

class LastLoanTransactionErrorHandler(callback: ResponseCallback<LastLoanTransactionResponse>) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<LastLoanTransactionResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
