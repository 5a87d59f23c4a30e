package app.callbacks

import com.teltatix.app.network.model.response.TransactionRecordsResponse

/**
 * Adapts a transaction records result callback into an ApiError function that forwards each error
 * to its onError.
 */
class TransactionRecordsErrorCallback(callback: ResultCallback<TransactionRecordsResponse>) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<TransactionRecordsResponse> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
