/*
 * Loads loan history for a LoanHistoryView: loadHistory shows progress, requests getHistoryLoanV3
 * from the repository's service and sends the outcome to one ResponseCallback wrapped for the
 * success and error subscribers. On success progress is hidden and response.dataLoans, which the
 * view accepts as nullable, goes to showLoans; on error the NetworkError goes to handleError.
 */
package loanhistory
import app.network.callback.AwanRepository

import app.base.BasePresenter
import com.teltatix.app.stilib.data.model.response.LoanV3Response
import app.network.callback.LoanV3ErrorCallback
import app.network.callback.LoanV3SuccessCallback
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks

class LoanHistoryPresenter(val loanRepository: AwanRepository, view: LoanHistoryView) : BasePresenter<LoanHistoryView>(view) {

    fun loadHistory() {
        view.showProgress()

        // one callback serves both the success and the error path
        val callback = object : ResponseCallback<LoanV3Response> {
            override fun onSuccess(response: LoanV3Response) {
                view.hideProgress()
                view.showLoans(response.dataLoans)
            }

            override fun onError(error: NetworkError) {
                view.handleError(error)
            }
        }

        val disposable = loanRepository.service.getHistoryLoanV3()
            .ioToMainThread()
            .subscribeWithCallbacks(
                LoanV3SuccessCallback(callback),
                LoanV3ErrorCallback(callback)
            )

        // The subscription is kept in the inherited disposables so it is tracked with the
        // presenter's other subscriptions instead of being dropped.
        disposables.add(disposable)
    }
}
