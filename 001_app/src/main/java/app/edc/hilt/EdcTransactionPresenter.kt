package app.edc.hilt

import app.base.BasePresenter
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import edc.TransactionEdcView

/** Holds the repository for the EDC payment request screen; its view is TransactionEdcActivity. */
class EdcTransactionPresenter(val repository: AwanRepository, view: TransactionEdcView) : BasePresenter<TransactionEdcView>(view)

/** The approved handshake's transaction: the screen moves on to the loan confirmation. */
class EdcTransactionCallback(private val presenter: EdcTransactionPresenter) : ResponseCallback<LastLoanTransactionResponse> {
    override fun onSuccess(result: LastLoanTransactionResponse) {
        presenter.view.hideProgress()
        presenter.view.onLastLoanTransactionLoaded(result)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
