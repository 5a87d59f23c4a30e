/*
 * Handles the application submit result: success hides progress and tells the view it succeeded
 * without passing the response on, while an error shows its message and goes to error handling.
 */
package app.installment

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

internal class SubmitApplicationCallback(
    private val presenter: LoanLimitPresenter,
) : ResponseCallback<SubmitApplicationDataResponse> {

  override fun onSuccess(response: SubmitApplicationDataResponse) {
    presenter.view.hideProgress()
    presenter.view.showSubmitSuccess()
  }

  override fun onError(error: NetworkError) {
    presenter.view.showError(error.errorMessage())
    presenter.view.handleError(error)
  }
}
