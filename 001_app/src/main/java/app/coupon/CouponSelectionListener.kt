package app.coupon

import com.teltatix.app.network.model.ReturnCoupon
import com.teltatix.app.network.model.response.CouponUsedResponse

/**
 * Listener interface for coupon selection changes.
 * Provides immediate feedback when coupons are selected/deselected in the CouponBottomSheet.
 */
interface CouponSelectionListener {
    /**
     * Called when coupon selection changes.
     *
     * @param selectedCoupons List of currently selected DataItem coupons
     * @param selectedReturnCoupons List of currently selected ReturnCoupon coupons
     */
    fun onCouponsChanged(
        selectedCoupons: List<CouponUsedResponse.Data.DataItem>,
        selectedReturnCoupons: List<ReturnCoupon>
    )
}
