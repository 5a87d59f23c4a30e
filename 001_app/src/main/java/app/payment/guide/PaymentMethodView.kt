package app.payment.guide

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.PaymentConfirmationResponse
import com.teltatix.app.stilib.data.model.response.PaymentMethodDetailResponse

/**
 * The payment guide screen declares nothing beyond BaseView; the payment screen
 * (PaymentMethodActivity) also shows a method's account and guides and the confirmation's status.
 */
interface PaymentMethodView : BaseView {
    fun showLoading() {}
    fun hideLoading() {}
    fun showPaymentMethodDetail(data: PaymentMethodDetailResponse) {}
    fun showPaymentConfirmation(data: PaymentConfirmationResponse) {}
}
