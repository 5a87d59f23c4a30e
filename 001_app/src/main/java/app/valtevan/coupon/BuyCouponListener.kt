/*
 * Handles the two buttons of the buy-coupon confirmation dialog. Confirm sends a redeem request
 * for the coupon code and point price through the activity's presenter, and `BuyCouponCallback`
 * handles the result. Both buttons record a tracking event.
 */
package app.valtevan.coupon

import app.callbacks.AwanResponseFailureAltCallback
import app.callbacks.AwanResponseSuccessAltCallback
import com.teltatix.app.custom.dialog.DialogWithImage
import com.teltatix.app.home.dashboard.awan_point.ValteVanActivity
import com.teltatix.app.network.model.request.ReedemCouponRequest
import com.teltatix.app.network.utils.extension.configured
import com.teltatix.app.network.utils.extension.subscribe

class BuyCouponListener(
    private val activity: ValteVanActivity,
    private val couponCode: String,
    private val pointPrice: String
) : DialogWithImage.ResultListener {
    override fun onConfirm() {
        val properties = ReedemCouponRequest.ItemProperties("COUPON", couponCode)
        val params = ReedemCouponRequest(properties, pointPrice)
        val presenter = activity.presenter
        // With no presenter, no request is sent, but the click is still tracked below.
        if (presenter != null) {
            presenter.view.showLoading()
            val callback = BuyCouponCallback(presenter)
            // The subscription goes into the presenter's disposables, so it is tied to the
            // presenter's lifetime and not to this short-lived listener.
            presenter.disposables.add(
                subscribe(
                    presenter.repository.service.putReedemCoupon(params).configured(),
                    AwanResponseSuccessAltCallback(callback),
                    AwanResponseFailureAltCallback(callback)
                )
            )
        }
        // This runs after the request has only been started, so the event is recorded whether or
        // not the purchase later succeeds.
        activity.trackPointEvent(
            "Clicked Buy Coupon",
            "awanpoin_home"
        )
    }

    override fun onCancel() {
        activity.trackPointEvent(
            "Clicked Cancel Buy Coupon",
            "awanpoin_home"
        )
    }
}
