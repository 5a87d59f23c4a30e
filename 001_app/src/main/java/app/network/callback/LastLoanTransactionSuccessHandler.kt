package app.network.callback

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import receipt.LoanReceipt.LastLoanTransactionCallback

class LastLoanTransactionSuccessHandler(callback: LastLoanTransactionCallback) :
    (LastLoanTransactionResponse) -> Unit {
    /**
     * Compiles only while LastLoanTransactionCallback implements
     * ResponseCallback<LastLoanTransactionResponse?>; responses pass through unchanged.
     */
    val callback: ResponseCallback<LastLoanTransactionResponse?> = callback

    override fun invoke(p1: LastLoanTransactionResponse) {
        callback.onSuccess(p1)
    }
}
