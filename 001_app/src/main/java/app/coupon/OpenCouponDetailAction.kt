package app.coupon

import android.content.Intent
import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity
import app.lambdas.IndonesianDateNames
import logging.AppLog

/**
 * Opens JalviLinActivity for a coupon. Only promoId and expiredDate come from the coupon.
 * The point and rewardId extras are empty strings and the balance is 0.
 */
class OpenCouponDetailAction(
    private val sheet: CouponBottomSheet
) : (CouponUsedResponse.Data.DataItem?) -> Unit {

    override fun invoke(coupon: CouponUsedResponse.Data.DataItem?) {
        // Any failure, including requireContext throwing when the sheet is not attached, is only
        // logged and the tap does nothing.
        try {
            val expiredDate = IndonesianDateNames.DateFormatter.formatMonthYear(coupon?.expiryDate)
            val context = sheet.requireContext()
            // A null coupon or a null promoId is sent as an empty string.
            val promoId = coupon?.promoId.orEmpty()

            // Build and start the detail activity
            Intent(context, JalviLinActivity::class.java).apply {
                putExtra("promoId", promoId)
                putExtra("point", "")
                putExtra("rewardId", "")
                putExtra("expiredDate", expiredDate)
                putExtra("valteVanBalance", 0)
            }.also {
                sheet.startActivity(it)
            }
        } catch (e: Throwable) {
            AppLog.instance.log("AndroidExt $e")
        }
    }
}
