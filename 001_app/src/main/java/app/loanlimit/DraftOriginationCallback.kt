/*
 * Relays the submission-limit draft to the view and then hides the progress that
 * getDraftOrigination showed. On error only handleError runs, and hideProgress is not called.
 */
package app.loanlimit

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse

class DraftOriginationCallback(private val presenter: LoanLimitPresenter) : ResponseCallback<DraftOriginationBridaBexResponse> {
    override fun onSuccess(response: DraftOriginationBridaBexResponse) {
        presenter.view.onDraftLoaded(response)
        presenter.view.hideProgress()
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
