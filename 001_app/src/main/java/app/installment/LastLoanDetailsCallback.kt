/*
 * Forwards the last loan details result to the presenter's view, while an error shows its message
 * and goes to the view's error handling.
 */
package app.installment

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse

internal class LastLoanDetailsCallback(
    private val presenter: LoanLimitPresenter,
) : ResponseCallback<LastLoanDetailsResponse> {

  override fun onSuccess(response: LastLoanDetailsResponse) {
    val data = response.data
    // A response with null data leads to no view update at all.
    if (data != null) {
      presenter.view.showLastLoanDetails(data)
    }
  }

  override fun onError(error: NetworkError) {
    presenter.view.showError(error.errorMessage())
    presenter.view.handleError(error)
  }
}
