package app.callbacks

import app.salesrecord.TransactionRecordCallback
import com.teltatix.app.network.model.response.TransactionRecordById

/**
 * Wraps the TransactionRecordCallback from app.salesrecord as a function over
 * TransactionRecordById, passing each record it receives to its onSuccess unchanged.
 */
class TransactionRecordByIdSuccessForwarder(callback: TransactionRecordCallback) : (TransactionRecordById) -> Unit {
    @JvmField
    val callback: ResultCallback<TransactionRecordById> = callback

    override fun invoke(record: TransactionRecordById) {
        callback.onSuccess(record)
    }
}
