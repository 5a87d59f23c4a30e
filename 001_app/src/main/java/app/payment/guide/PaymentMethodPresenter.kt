/*
 * Runs the two payment requests for PaymentMethodView. Each one shows loading and subscribes on
 * ioToMainThread. On the main thread it hides loading, then passes the result to
 * showPaymentMethodDetail or showPaymentConfirmation, or the error to handleError. Each
 * subscription is kept in disposables from BasePresenter, and repeated calls start independent
 * requests, each with its own loading calls.
 */
package app.payment.guide

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.AwanRepository
import com.teltatix.app.stilib.data.model.response.PaymentConfirmationRequest

/**
 * The payment guide screen uses only BasePresenter; the payment screen loads the chosen method
 * (account, guides) and sends the member's transfer confirmation.
 */
class PaymentMethodPresenter(private val repository: AwanRepository, view: PaymentMethodView) : BasePresenter<PaymentMethodView>(
    view
) {
    fun requestData(paymentMethodId: String) {
        view.showLoading()
        disposables.add(repository.service.getPaymentMethodDetail(paymentMethodId).ioToMainThread().subscribeWithCallbacks({
            view.hideLoading()
            view.showPaymentMethodDetail(it)
        }, {
            view.hideLoading()
            view.handleError(it)
        }))
    }

    /**
     * The request is sent as given; nothing here checks its fields.
     */
    fun confirmPayment(request: PaymentConfirmationRequest) {
        view.showLoading()
        disposables.add(repository.service.postPaymentConfirmation(request).ioToMainThread().subscribeWithCallbacks({
            view.hideLoading()
            view.showPaymentConfirmation(it)
        }, {
            view.hideLoading()
            view.handleError(it)
        }))
    }
}
