/*
 * Drives the voucher screen's three network calls, showing progress on the VoucherView before each
 * and routing the results back through callbacks. Each subscription is added to the inherited
 * disposables container.
 */
package app.voucher
import app.network.callback.AwanRepository

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.ApplyVoucherErrorForwarder
import app.network.callback.ApplyVoucherSuccessForwarder
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.request.ApplyVoucherRequest
import com.teltatix.app.stilib.data.model.response.ApplyVoucherResponse

class ApplyVoucherPresenter(
    private val repository: AwanRepository,
    view: VoucherView
) : BasePresenter<VoucherView>(view) {

    fun applyVoucher(request: ApplyVoucherRequest) {
        view.showProgress()

        // Success hides progress and then shows the result; the error path only calls handleError
        // and does not call hideProgress here.
        val callback = object : ResponseCallback<ApplyVoucherResponse> {
            override fun onSuccess(response: ApplyVoucherResponse) {
                view.hideProgress()

                view.showApplyVoucherResult(response)
            }

            override fun onError(error: NetworkError) {
                view.handleError(error)
            }
        }

        disposables.add(
            repository.service.applyVoucherCode(request, "AVAILABLE_PROMO").ioToMainThread().subscribeWithCallbacks(
                onSuccess = ApplyVoucherSuccessForwarder(callback),
                onError = ApplyVoucherErrorForwarder(callback)
            )
        )
    }

    /** The promos the transaction may use. */
    fun getEligiblePromo(trxNumber: String) {
        view.showProgress()
        // Here the repository does the subscribing itself and returns the Disposable;
        // EligiblePromoCallback reports back through this presenter's view.
        disposables.add(repository.getEligiblePromoCodes(trxNumber, EligiblePromoCallback(this)))
    }

    /** The member's coupons of the given usage type, e.g. "BRIDABEX". */
    fun getCouponUsed(usageType: String) {
        view.showProgress()
        val callback = CouponUsedCallback(this)
        disposables.add(
            repository.service.getCoupons(usageType).ioToMainThread()
                .subscribeWithCallbacks(callback::onSuccess, callback::onError)
        )
    }
}
