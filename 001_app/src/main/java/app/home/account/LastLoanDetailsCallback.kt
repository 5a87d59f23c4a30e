/*
 * Sends the last-loan-details result to the account view. Loan details appear only when a line of
 * credit exists, and errors go to handleError.
 */
package app.home.account

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.LastLoanDetailsResponse

class LastLoanDetailsCallback(private val presenter: AccountPresenter) :
    ResultCallback<LastLoanDetailsResponse> {
    override fun onSuccess(model: LastLoanDetailsResponse) {
        if (model.data?.lineOfCredit != null) {
            (presenter.view as AccountView).apply {
                showLoanDetails()
                // The referral is visible only when the referring supplier id is null or empty.
                setReferralVisible(model.data?.referredBySupplierId.isNullOrEmpty())
            }
        }
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
