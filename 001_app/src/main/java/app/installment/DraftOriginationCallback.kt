/*
 * Routes the draft origination result to the presenter's view: success hides the progress
 * indicator and shows the response, while an error shows its message and is passed to the view's
 * error handling.
 */
package app.installment

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse

internal class DraftOriginationCallback(
    private val presenter: LoanLimitPresenter,
) : ResponseCallback<DraftOriginationBridaBexResponse> {

  override fun onSuccess(response: DraftOriginationBridaBexResponse) {
    presenter.view.hideProgress()
    presenter.view.showDraftOrigination(response)
  }

  override fun onError(error: NetworkError) {
    presenter.view.showError(error.errorMessage())
    presenter.view.handleError(error)
  }
}
