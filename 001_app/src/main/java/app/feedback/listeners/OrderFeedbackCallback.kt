/*
 * Turns the feedback request's outcome into updates on the presenter's view, hiding the loading
 * indicator before reporting success or the error.
 */
package app.feedback.listeners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class OrderFeedbackCallback(
    val presenter: OrderFeedbackPresenter
) : ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        presenter.view.hideLoading()
        presenter.view.onSubmitSuccess()
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.showError(error)
    }
}
