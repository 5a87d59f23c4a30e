package app.payment.guide

import app.base.BaseView

/**
 * Declares nothing beyond BaseView for the payment guide screen.
 */
interface PaymentMethodView : BaseView {
}
