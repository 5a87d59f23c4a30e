/*
 * Receives transaction results from the callbacks: onTransactionSuccess gets a record fetched by
 * id, and onTransactionCreated gets a newly created record.
 */
package app.salesrecord

import app.di20.BaseView
import com.teltatix.app.network.model.response.TransactionCreateResponse
import com.teltatix.app.network.model.response.TransactionRecordById

interface TransactionView : BaseView {
    fun onTransactionSuccess(transactionRecordResponse: TransactionRecordById)
    fun onTransactionCreated(transactionRecordResponse: TransactionCreateResponse)
}
