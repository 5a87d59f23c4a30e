package payments

import app.di20.BaseView
import com.teltatix.app.network.model.response.PaymentBridaBexResponse

/**
 * The pending payment-request list (PaymentFragment) as PaymentPresenter drives it.
 */
interface PaymentView : BaseView {
    fun showContent()
    fun showPaymentList(data: PaymentBridaBexResponse)
    fun reloadPayments()
}
