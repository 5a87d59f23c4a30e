/*
 * View contract for the sales record screen; beyond the base view, it receives fetched transaction
 * records.
 */
package app.salesrecord.ui

import app.di20.BaseView
import com.teltatix.app.network.model.response.TransactionRecordsResponse

interface SalesRecordView : BaseView {

    fun showTransactionRecords(transactionRecords: TransactionRecordsResponse)
}
