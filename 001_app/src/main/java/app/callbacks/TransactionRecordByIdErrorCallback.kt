package app.callbacks

import app.home.transaction.TransactionRecordCallback
import com.teltatix.app.network.model.response.TransactionRecordById

/**
 * Adapts the TransactionRecordCallback from app.home.transaction into an ApiError function that
 * forwards each error, unchanged, to its onError.
 */
class TransactionRecordByIdErrorCallback(callback: TransactionRecordCallback) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<TransactionRecordById> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
