/*
 * Submits feedback for one order. It shows loading, maps the satisfaction flag to a text label,
 * sends the request through the network gateway, and passes the result to OrderFeedbackCallback,
 * which updates this same view.
 */
package app.feedback.listeners

import app.callbacks.AwanResponseErrorForwarder
import app.callbacks.NetworkGateway
import com.teltatix.app.network.model.request.OrderFeedbackRequest
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import io.reactivex.disposables.CompositeDisposable

class OrderFeedbackPresenter(
    val api: NetworkGateway,
    val view: OrderFeedbackView
) {

    /**
     * Collects the subscription of every submission, so disposing this container cancels any
     * requests still in flight.
     */
    val disposables = CompositeDisposable()

    /** [feedback] is null when the merchant left the comment blank (the submit listeners send it so). */
    fun submitFeedback(
        feedback: String?,
        orderId: Int,
        hasSatisfiedWithOrder: Boolean
    ) {
        // Loading is shown before the request is made, and the callback hides it on both success
        // and error.
        view.showLoading()

        // The server receives a label instead of the Boolean: true becomes "POSITIVE" and false
        // becomes "NEGATIVE".
        val satisfaction = when (hasSatisfiedWithOrder) {
            true -> "POSITIVE"
            false -> "NEGATIVE"
        }
        val payload = OrderFeedbackRequest(
            feedback,
            satisfaction
        )
        val resultCallback = OrderFeedbackCallback(this)
        // Success goes straight to the callback, while errors pass through
        // AwanResponseErrorForwarder before they reach onError.
        val disposable = api.service.addOrUpdateOrderFeedback(orderId, payload)
            .applyDefaultSchedulers()
            .subscribeWithCallbacks(
                resultCallback::onSuccess,
                AwanResponseErrorForwarder(resultCallback)
            )
        disposables.add(disposable)
    }
}
