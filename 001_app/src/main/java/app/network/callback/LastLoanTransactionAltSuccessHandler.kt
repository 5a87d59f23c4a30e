/*
 * Passes each LastLoanTransactionResponse unchanged to the wrapped callback's onSuccess; its
 * behaviour matches LastLoanTransactionSuccessHandler, differing only in class name.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse

class LastLoanTransactionAltSuccessHandler(callback: ResponseCallback<LastLoanTransactionResponse>) :
    (LastLoanTransactionResponse) -> Unit {
    val callback: ResponseCallback<LastLoanTransactionResponse> = callback

    override fun invoke(response: LastLoanTransactionResponse) {
        callback.onSuccess(response)
    }
}
