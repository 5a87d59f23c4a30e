package edc

import app.base.BaseView
import app.edc.hilt.EdcTransactionPresenter
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse

/** The supplier's EDC payment request screen, as EdcTransactionPresenter's callbacks drive it. */
interface TransactionEdcView : BaseView {
    fun showLoading()
    fun onHandShakeTransactionLoaded(response: HandShakeTransactionResponse)
    fun onSubmissionConfigLoaded(submissionConfig: SubmissionConfigResponse.SubmissionConfig)
    fun onLastLoanTransactionLoaded(lastLoanTransactionResponse: LastLoanTransactionResponse)
    fun onClose()
}

/** The handshake the supplier's machine started: progress ends and the screen checks it. */
class HandShakeTransactionCallback(private val presenter: EdcTransactionPresenter) : ResponseCallback<HandShakeTransactionResponse> {
    override fun onSuccess(result: HandShakeTransactionResponse) {
        presenter.view.hideProgress()
        presenter.view.onHandShakeTransactionLoaded(result)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}

/** The tenor variants the member may pick; a response without data changes nothing. */
class SubmissionConfigCallback(private val presenter: EdcTransactionPresenter) : ResponseCallback<SubmissionConfigResponse> {
    override fun onSuccess(result: SubmissionConfigResponse) {
        presenter.view.hideProgress()
        result.data?.let { presenter.view.onSubmissionConfigLoaded(it) }
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
