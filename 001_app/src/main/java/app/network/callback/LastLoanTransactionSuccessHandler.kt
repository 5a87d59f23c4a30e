/*
 * Turns a ResponseCallback<LastLoanTransactionResponse> into a (LastLoanTransactionResponse) ->
 * Unit for the success path; each invocation makes exactly one onSuccess call with the same
 * response object, and LastLoanTransactionErrorHandler handles failures.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse

class LastLoanTransactionSuccessHandler(callback: ResponseCallback<LastLoanTransactionResponse>) :
    (LastLoanTransactionResponse) -> Unit {
    /**
     * Compiles only while LastLoanTransactionCallback implements
     * ResponseCallback<LastLoanTransactionResponse>; responses pass through unchanged.
     */
    val callback: ResponseCallback<LastLoanTransactionResponse> = callback

    override fun invoke(response: LastLoanTransactionResponse) {
        callback.onSuccess(response)
    }
}
