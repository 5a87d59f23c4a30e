/*
 * Fetches the member's active loans for LoanRepaymentView. loadActiveLoans shows progress,
 * subscribes to getMultipleActiveLoans with ioToMainThread, and routes both outcomes through the
 * success and error wrapper callbacks into one ResponseCallback. The subscription is kept in
 * disposables, the collection from BasePresenter.
 */
package app.loan.repayment

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.AwanRepository
import app.network.callback.MultipleLoansErrorForwarder
import app.network.callback.MultipleLoansRepaymentSuccessCallback
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse

class LoanRepaymentPresenter(
    private val repository: AwanRepository,
    view: LoanRepaymentView
) : BasePresenter<LoanRepaymentView>(view) {

    fun loadActiveLoans() {
        view.showProgress()
        val callback = object : ResponseCallback<MultipleLoansRepaymentResponse> {
            override fun onSuccess(response: MultipleLoansRepaymentResponse) {
                view.hideProgress()
                // response.data is copied into a new mutable list, and null data reaches the view
                // as null.
                view.showLoans(response.metadata, response.data?.toMutableList())
            }

            override fun onError(error: NetworkError) {
                view.handleError(error)
            }
        }
        repository.service.getMultipleActiveLoans().ioToMainThread().subscribeWithCallbacks(
            MultipleLoansRepaymentSuccessCallback(callback),
            MultipleLoansErrorForwarder(callback)
        ).let(disposables::add)
    }

}
