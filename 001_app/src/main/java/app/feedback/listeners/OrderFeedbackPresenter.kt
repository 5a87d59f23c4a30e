package app.feedback.listeners

import app.callbacks.AwanResponseErrorForwarder
import app.callbacks.AwanResponseSuccessForwarder
import app.callbacks.NetworkGateway
import com.teltatix.app.network.model.request.OrderFeedbackRequest
import functional.ApiCallHelper

class OrderFeedbackPresenter(
    val api: NetworkGateway,
    val view: OrderFeedbackView
) {

    val disposables = zv.a_2()

    fun submitFeedback(
        feedback: String,
        orderId: Int,
        hasSatisfiedWithOrder: Boolean
    ) {
        // This is paired with hideLoading in OrderFeedbackCallback on both success and error.
        view.showLoading()

        // The boolean is sent as a label, e.g. true becomes "POSITIVE".
        val satisfaction = when (hasSatisfiedWithOrder) {
            true -> "POSITIVE"
            false -> "NEGATIVE"
        }
        val payload = OrderFeedbackRequest(
            feedback,
            satisfaction
        )
        val resultCallback = OrderFeedbackCallback(this)
        // Each call starts its own request, so repeated submits send repeated feedback.
        val disposable = ApiCallHelper.subscribe(
            ApiCallHelper.schedule(
                api.service.addOrUpdateOrderFeedback(orderId, payload)
            ),
            AwanResponseSuccessForwarder(resultCallback),
            AwanResponseErrorForwarder(resultCallback)
        )
        disposables.a(disposable)
    }
}
