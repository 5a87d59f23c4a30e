/*
 * Screen contract for the voucher flow, adding to BaseView one display method for each response
 * that the presenter and its callbacks deliver.
 */
package app.voucher

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.ApplyVoucherResponse
import com.teltatix.app.stilib.data.model.response.CouponUsedResponse
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse

interface VoucherView : BaseView{
    fun showCouponUsed(response: CouponUsedResponse)
    fun showEligiblePromo(response: EligiblePromoResponse)
    fun showApplyVoucherResult(response: ApplyVoucherResponse)
}
