/*
 * Drives the receipt screen's network calls and reports progress, results and errors to the view.
 * A submission goes through postLastLoanTransaction, which turns the form text into a
 * LoanTransactionShop and hands it to fetchLastLoanTransaction. The config load in
 * getSubmissionConfig reports back through SubmissionConfigCallback. Both calls show progress
 * before the request, and every success and error path shown hides it again. Each subscription is
 * kept in the inherited disposables.
 */
package loan.receipt

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.format.CurrencyFormatter
import app.network.callback.AwanRepository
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
class LastLoanPresenter(
    private val repository: AwanRepository,
    view: LastLoanView
) : BasePresenter<LastLoanView>(view) {

    fun fetchLastLoanTransaction(shop: LoanTransactionShop) {
        view.showProgress()

        // Both outcomes hide progress before showing the result or the error message, so the
        // spinner does not stay up after a reply.
        val callback = object : ResponseCallback<LastLoanTransactionResponse> {
            override fun onSuccess(response: LastLoanTransactionResponse) {
                view.hideProgress()
                view.showLastLoanTransaction(response)
            }
            override fun onError(error: NetworkError) {
                view.hideProgress()
                view.showError(error.errorMessage())
            }
        }
        // The request carries the fixed "TRANSACTION_AT" string. Success and error are routed to
        // this callback through the two handler wrappers.
        disposables.add(
            repository.service.loanTransactionShop(shop, "TRANSACTION_AT")
                .ioToMainThread()
                .subscribeWithCallbacks(
                    LastLoanTransactionSuccessHandler(callback),
                    LastLoanTransactionErrorHandler(callback)
                )
        )
    }

    /**
     * Submits the purchase: the typed amount ("Rp 1.500.000" gives 1500000.0), the receipt
     * photos and, when not empty, the chosen tenor.
     */
    fun postLastLoanTransaction(trxNumber: String?, amountText: String, photos: Array<String>, tenorLabel: String) {
        // If the sanitized text does not parse as a number, the amount is sent as 0.0 rather than
        // the call failing.
        fetchLastLoanTransaction(
            LoanTransactionShop(
                photos = photos,
                trxAmount = CurrencyFormatter.sanitize(amountText).toDoubleOrNull() ?: 0.0,
                requestedBillingCycle = tenorLabel.ifEmpty { null },
                trxNumber = trxNumber
            )
        )
    }

    /** Loads the amount limits and tenor variants for the member's credit line. */
    fun getSubmissionConfig() {
        view.showProgress()
        // The config result comes back to the view through SubmissionConfigCallback, which hides
        // progress on both outcomes.
        disposables.add(repository.getSubmissionConfig(SubmissionConfigCallback(this)))
    }
}
