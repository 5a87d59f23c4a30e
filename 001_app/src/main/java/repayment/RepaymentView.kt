package repayment

import app.di20.BaseView
import com.teltatix.app.network.model.response.NpsScoreResponse
import com.teltatix.app.network.model.response.PaymentBridaBexPostResponse
import com.teltatix.app.network.model.response.PaymentMethodDetailResponse
import com.teltatix.app.network.model.response.PaymentMethodResponseBasedOnStatus

/** The chosen repayment method's screen (RepaymentMethodSelectedActivity) as RepaymentPresenter's callbacks drive it. */
interface RepaymentView : BaseView {
    fun showPaymentMethodDetail(response: PaymentMethodDetailResponse)
    fun onPaymentMethodsLoaded(paymentMethod: PaymentMethodResponseBasedOnStatus)
    fun onPaymentSubmitted(paymentData: PaymentBridaBexPostResponse)
    fun onNpsScoreSubmitted(npsScore: NpsScoreResponse, paymentData: PaymentMethodResponseBasedOnStatus.Data?)
}
