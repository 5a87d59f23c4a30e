package app.callbacks

import app.home.transaction.TransactionRecordCallback
import com.teltatix.app.network.model.response.TransactionRecordById

/**
 * Wraps the TransactionRecordCallback from app.home.transaction as a function over
 * TransactionRecordById, passing each record it receives to its onSuccess unchanged.
 */
class TransactionRecordByIdSuccessCallback(callback: TransactionRecordCallback) : (TransactionRecordById) -> Unit {
    @JvmField
    val callback: ResultCallback<TransactionRecordById> = callback

    override fun invoke(record: TransactionRecordById) {
        callback.onSuccess(record)
    }
}
