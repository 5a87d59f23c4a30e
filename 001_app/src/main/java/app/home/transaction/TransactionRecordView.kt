package app.home.transaction

import com.teltatix.app.network.model.response.TransactionRecordById
import app.di20.BaseView

/**
 * Interface for the transaction record view.
 */
interface TransactionRecordView : BaseView {
    /**
     * This is called with the fetched record, after hideLoading has already been called on
     * success.
     */
    fun showTransactionRecord(transactionRecord: TransactionRecordById)
}
