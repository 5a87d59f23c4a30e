package app.payment.guide

import app.base.BasePresenter
import app.network.callback.AwanRepository

/**
 * Adds nothing to BasePresenter; all behaviour comes from the base class.
 */
class PaymentMethodPresenter(repository: AwanRepository, view: PaymentMethodView) : BasePresenter<PaymentMethodView>(
    view
) {
}
