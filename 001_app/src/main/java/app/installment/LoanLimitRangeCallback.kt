/*
 * Routes the loan limit range result to the presenter's view: success hides progress and shows the
 * range and tenor response, while an error shows its message and goes to error handling.
 */
package app.installment

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse

internal class LoanLimitRangeCallback(
    private val presenter: LoanLimitPresenter,
) : ResponseCallback<LoanLimitRangeAndTenorResponse> {

  override fun onSuccess(response: LoanLimitRangeAndTenorResponse) {
    presenter.view.hideProgress()
    presenter.view.showLoanLimitRange(response)
  }

  override fun onError(error: NetworkError) {
    presenter.view.showError(error.errorMessage())
    presenter.view.handleError(error)
  }
}
