/*
 * Fetches one page of transaction records through the network gateway and reports back to the
 * view. It shows loading, subscribes with the default schedulers, and routes success and error
 * through a TransactionRecordsCallback, which updates the view. Each subscription is added to the
 * base presenter's disposables.
 */
package app.salesrecord.ui

import app.callbacks.NetworkGateway
import app.callbacks.TransactionRecordsErrorCallback
import app.callbacks.TransactionRecordsSuccessCallback
import app.di20.BasePresenter
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks

class SalesRecordPresenter(
    private val repository: NetworkGateway,
    view: SalesRecordView
) :
    BasePresenter<SalesRecordView>(view) {

    /** Loads one page of the merchant's records between two yyyy-MM-dd days (null: unbounded). */
    fun getTransactionRecords(
        page: Int, size: Int, sort: String, status: String, merchantId: String, start: String?, end: String?
    ) {
        view.showLoading()
        val callback = TransactionRecordsCallback(this)
        // start and end pass through unchanged, so null values reach the service call as null.
        disposables.add(repository.service.getTransactionRecords(page, size, sort, status, merchantId, start, end)
            .applyDefaultSchedulers()
            .subscribeWithCallbacks(TransactionRecordsSuccessCallback(callback), TransactionRecordsErrorCallback(callback)))
    }
}
