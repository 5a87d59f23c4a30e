package app.salesrecord

import app.callbacks.NetworkGateway
import app.di20.BasePresenter
import com.teltatix.app.network.model.request.TransactionRecordRequest
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks

/**
 * Holds the view via BasePresenter, and both transaction callbacks report through presenter.view.
 */
class TransactionPresenter(
    val repository: NetworkGateway,
    view: TransactionView
) : BasePresenter<TransactionView>(view) {

    /** Opens a sales record for the buyer; the created record's id comes back to the view. */
    fun createTransactionRecord(request: TransactionRecordRequest) {
        view.showLoading()
        val callback = TransactionCreateCallback(this)
        disposables.add(
            repository.service.createTransactionRecord(request)
                .applyDefaultSchedulers()
                .subscribeWithCallbacks(callback::onSuccess, callback::onError)
        )
    }
}
