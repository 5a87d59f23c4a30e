/*
 * Routes the outcome of the coupon list request to the presenter's view: success hides progress
 * and shows the coupons, while an error goes only to handleError.
 */
package app.voucher

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.CouponUsedResponse

class CouponUsedCallback(
    private val presenter: ApplyVoucherPresenter
) : ResponseCallback<CouponUsedResponse> {

    override fun onSuccess(response: CouponUsedResponse) {
        presenter.view.hideProgress()
        presenter.view.showCouponUsed(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
