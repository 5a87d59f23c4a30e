package app.callbacks

import com.teltatix.app.network.model.response.TransactionRecordsResponse

/**
 * Adapts a transaction records result callback into a function over TransactionRecordsResponse,
 * handing each response to its onSuccess without changes.
 */
class TransactionRecordsSuccessCallback(callback: ResultCallback<TransactionRecordsResponse>) : (TransactionRecordsResponse) -> Unit {
    @JvmField
    val callback: ResultCallback<TransactionRecordsResponse> = callback

    override fun invoke(response: TransactionRecordsResponse) {
        callback.onSuccess(response)
    }
}
