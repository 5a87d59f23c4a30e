package app.paymentmethod

import app.base.BasePresenter
import app.base.BaseView
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.teltatix.app.stilib.data.model.response.RepaymentSMSRequest

/** The repayment screen: the payment methods, and the SMS with the payment details. */
interface PaymentView : BaseView {
    fun showPaymentMethods(data: PaymentMethodResponse)
    fun onRepaymentSmsSent()
    /** Ends the loading state. */
    fun stopLoading()
    /** Starts the loading state. */
    fun startLoading()
    fun buildRepaymentSmsRequest(phoneNumber: String): RepaymentSMSRequest
}

class RepaymentSmsPresenter(val api: AwanRepository, view: PaymentView) : BasePresenter<PaymentView>(view) {

    /** Sends the bill and how to pay it by SMS to [phoneNumber]. */
    fun requestSms(phoneNumber: String) {
        view.startLoading()
        disposables.add(
            api.service.setRepaymentSMS(view.buildRepaymentSmsRequest(phoneNumber))
                .ioToMainThread()
                .subscribeWithCallbacks(
                    {
                        view.stopLoading()
                        view.onRepaymentSmsSent()
                    },
                    {
                        view.stopLoading()
                        view.handleError(it)
                    }
                )
        )
    }
}

/** The payment methods: the loading state ends and the list is shown, or the error. */
class PaymentMethodListener(private val presenter: RepaymentSmsPresenter) : ResponseCallback<PaymentMethodResponse> {
    override fun onSuccess(result: PaymentMethodResponse) {
        presenter.view.stopLoading()
        presenter.view.showPaymentMethods(result)
    }

    override fun onError(error: NetworkError) {
        presenter.view.stopLoading()
        presenter.view.handleError(error)
    }
}
