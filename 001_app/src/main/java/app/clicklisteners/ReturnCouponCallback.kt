/*
 * Reacts to a return-coupon request: success tells the view a coupon was used and passes no
 * response data on; errors go to handleError.
 */
package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.request.UseReturnCouponRequest

class ReturnCouponCallback(
    val host: LoanDetailsPresenter
) : ResultCallback<UseReturnCouponRequest> {

    override fun onSuccess(response: UseReturnCouponRequest) {
        host.view.onCouponUsed()
    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
