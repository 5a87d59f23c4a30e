package app.jalvilin

import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import com.teltatix.app.stilib.data.model.request.ReedemCouponRequest
import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity
import com.teltatix.app.stilib.ui.dialog.transction.valtevan.DialogWithImage

/**
 * The coupon detail's buy confirmation: confirming redeems coupon [couponCode] for reward item
 * [rewardId] and closes the detail (the points screen reloads on return); both answers are tracked.
 */
class BuyCouponDialogListener(
    private val activity: JalviLinActivity,
    private val couponCode: String?,
    private val rewardId: String?
) : DialogWithImage.Listener {
    override fun onPositive() {
        val presenter = activity.presenter
        if (presenter != null) {
            presenter.view.showProgress()
            val request = ReedemCouponRequest(ReedemCouponRequest.ItemProperties("COUPON", couponCode), rewardId)
            presenter.disposables.add(
                presenter.repository.service.putReedemCoupon(request).ioToMainThread().subscribeWithCallbacks(
                    { presenter.view.hideProgress(); activity.finish() },
                    { presenter.view.hideProgress(); presenter.view.handleError(it) }
                )
            )
        }
        activity.trackPointEvent("Clicked Buy Coupon", "awanpoindetail")
    }

    override fun onNegative() {
        activity.trackPointEvent("Clicked Cancel Buy Coupon", "awanpoindetail")
    }
}
