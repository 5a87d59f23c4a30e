/*
 * Function object that forwards each TransactionCreateResponse, unchanged, to the wrapped
 * ResultCallback's onSuccess, so it can serve as a success lambda.
 */
package app.callbacks

import com.teltatix.app.network.model.response.TransactionCreateResponse

class TransactionCreateSuccessHandler(private val callback: ResultCallback<TransactionCreateResponse>) : (TransactionCreateResponse) -> Unit {
    override fun invoke(result: TransactionCreateResponse) {
        callback.onSuccess(result)
    }
}
