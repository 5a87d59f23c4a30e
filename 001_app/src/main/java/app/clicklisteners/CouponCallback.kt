/*
 * Delivers a combined coupon result to the presenter's view, expecting a Pair of used coupons
 * first and returned coupons second; both outcomes hide the progress indicator.
 */
package app.clicklisteners

import com.teltatix.app.network.model.ReturnCouponResponse
import com.teltatix.app.network.model.response.CouponUsedResponse
import app.callbacks.ApiError
import app.callbacks.ResultCallback

class CouponCallback(
        val presenter: LoanDetailsPresenter
) : ResultCallback<Any> {

    override fun onSuccess(response: Any) {
        var response = response as Pair<*, *>
        // Null data at either level becomes an empty list, so the view always gets two lists; a
        // response of any other type makes a cast throw ClassCastException first.
        presenter.view.showCoupons((response.first as CouponUsedResponse).data?.data ?: emptyList(), (response.second as ReturnCouponResponse).data ?: emptyList())
        presenter.view.setProgressVisible(false)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
        presenter.view.setProgressVisible(false)
    }
}
