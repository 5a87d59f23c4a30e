package loan.receipt

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.ApiRepository
import app.network.callback.LastLoanTransactionErrorHandler
import app.network.callback.LastLoanTransactionSuccessHandler
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.request.LoanTransactionShop
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse

/**
 * Presenter that fetches the last loan transaction via the repository
 * and delivers results through [LastLoanView].
 */
internal class LastLoanPresenter(
    private val repository: ApiRepository,
    view: LastLoanView
) : BasePresenter<LastLoanView>(view) {

    fun fetchLastLoanTransaction(shop: LoanTransactionShop) {
        // Both callback paths hide the progress indicator, so it never stays shown after a
        // response or error.
        view.showProgress()

        val callback = object : ResponseCallback<LastLoanTransactionResponse> {
            override fun onSuccess(response: LastLoanTransactionResponse) {
                view.hideProgress()
                view.showLastLoanTransaction(response)
            }
            override fun onError(error: NetworkError) {
                view.hideProgress()
                // Only the error's message reaches the view, not the NetworkError itself.
                view.showError(error.errorMessage)
            }
        }
        // Tracked in the presenter's disposables rather than left as a free-standing subscription.
        disposables.add(
            subscribeWithCallbacks(
                ioToMainThread(
                    repository.getService().loanTransactionShop(shop, "TRANSACTION_AT")
                ),
                LastLoanTransactionSuccessHandler(callback),
                LastLoanTransactionErrorHandler(callback)
            )
        )
    }
}
