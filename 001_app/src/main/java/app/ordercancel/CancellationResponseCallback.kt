/*
 * Routes the cancellation request result to the presenter's view: success hides loading then
 * confirms, and errors go to the view's error handler.
 */
package app.ordercancel

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class CancellationResponseCallback(private val presenter: CancellationReasonPresenter) :
    ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        // Loading is hidden before confirming, so confirmation handling starts without the
        // indicator.
        presenter.view.hideLoading()
        presenter.view.onCancellationConfirmed()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
