package app.network.callback

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import app.edc.hilt.LastLoanTransactionApi

/**
 * Error counterpart of LastLoanTransactionAltSuccessHandler, also bound to LastLoanTransactionApi.
 */
class LastLoanTransactionAltErrorHandler(callback: LastLoanTransactionApi) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<LastLoanTransactionResponse?> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
