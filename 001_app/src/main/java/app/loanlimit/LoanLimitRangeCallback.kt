/*
 * Forwards the tenor and limit-range response to showLoanLimitRanges and errors to handleError. It
 * never touches progress, which matches getLoanLimitRanges showing none.
 */
package app.loanlimit

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse

class LoanLimitRangeCallback(private val presenter: LoanLimitPresenter) : ResponseCallback<LoanLimitRangeAndTenorResponse> {
    override fun onSuccess(response: LoanLimitRangeAndTenorResponse) {
        presenter.view.showLoanLimitRanges(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
