package repayment

import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.model.response.NpsScoreResponse
import com.teltatix.app.network.model.response.PaymentBridaBexPostResponse
import com.teltatix.app.network.model.response.PaymentMethodDetailResponse
import com.teltatix.app.network.model.response.PaymentMethodResponseBasedOnStatus

/**
 * Holds the repayment-method screen's API and subscriptions; the screen starts each request and
 * the callbacks below hand the answers back to it.
 */
class RepaymentPresenter(gateway: NetworkGateway, view: RepaymentView) : BasePresenter<RepaymentView>(view) {
    val apiService = AwanApiService(gateway.service)
    val compositeDisposable get() = disposables
}

/** Base of the callbacks: hides the loading state first, and reports a failure to the screen. */
abstract class RepaymentCallback<T>(protected val presenter: RepaymentPresenter) : ResultCallback<T> {
    override fun onSuccess(result: T) {
        presenter.view.hideLoading()
        deliver(result)
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.handleError(error)
    }

    abstract fun deliver(result: T)
}

/** The payment method the screen was opened for (bank, logo, guides). */
class OnExistingPaymentFetched(presenter: RepaymentPresenter) : RepaymentCallback<PaymentMethodDetailResponse>(presenter) {
    override fun deliver(result: PaymentMethodDetailResponse) = presenter.view.showPaymentMethodDetail(result)
}

/** The member's open payment requests, to find one already made on this channel. */
class OnPaymentMethodsLoaded(presenter: RepaymentPresenter) : RepaymentCallback<PaymentMethodResponseBasedOnStatus>(presenter) {
    override fun deliver(result: PaymentMethodResponseBasedOnStatus) = presenter.view.onPaymentMethodsLoaded(result)
}

/** The payment request just created. */
class OnPaymentSubmitted(presenter: RepaymentPresenter) : RepaymentCallback<PaymentBridaBexPostResponse>(presenter) {
    override fun deliver(result: PaymentBridaBexPostResponse) = presenter.view.onPaymentSubmitted(result)
}

/** The NPS rating was saved; [paymentData] is the payment request it followed. */
class OnNpsSubmitted(presenter: RepaymentPresenter, private val paymentData: PaymentMethodResponseBasedOnStatus.Data?) :
    RepaymentCallback<NpsScoreResponse>(presenter) {
    override fun deliver(result: NpsScoreResponse) = presenter.view.onNpsScoreSubmitted(result, paymentData)
}
