package app.callbacks

import app.salesrecord.TransactionRecordCallback
import com.teltatix.app.network.model.response.TransactionRecordById

/**
 * Wraps the TransactionRecordCallback from app.salesrecord as an ApiError function; each error it
 * receives goes straight to onError.
 */
class TransactionRecordByIdErrorForwarder(callback: TransactionRecordCallback) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<TransactionRecordById> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
