package payments

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.model.PaymentRequestStatus
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.PaymentBridaBexResponse

/**
 * Loads the merchant's pending payment requests and cancels one of them.
 */
class PaymentPresenter(private val apiService: AwanApiService, view: PaymentView) : BasePresenter<PaymentView>(view) {

    fun loadPayments() {
        view.showLoading()
        disposables.add(apiService.fetchPaymentListData(object : ResultCallback<PaymentBridaBexResponse> {
            override fun onSuccess(result: PaymentBridaBexResponse) {
                view.hideLoading()
                view.showContent()
                view.showPaymentList(result)
            }

            override fun onError(error: ApiError) = view.handleError(error)
        }))
    }

    /**
     * The request's status is set to the given reason; the list is loaded again once it is saved.
     */
    fun cancelRequest(requestId: String, reason: String) {
        view.showLoading()
        disposables.add(apiService.canceledPayment(PaymentRequestStatus(reason), requestId, object : ResultCallback<AwanResponse> {
            override fun onSuccess(result: AwanResponse) {
                view.hideLoading()
                view.reloadPayments()
            }

            override fun onError(error: ApiError) = view.handleError(error)
        }))
    }
}
