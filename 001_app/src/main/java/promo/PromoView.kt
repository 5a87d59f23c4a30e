/*
 * Screen contract that the promo callbacks drive, adding eligibility, cancel-result and success
 * hooks to BaseView.
 */
package promo

import com.teltatix.app.stilib.data.model.response.CancelPromoResponse

import app.base.BaseView

interface PromoView : BaseView {
    fun setEligible(isEligible: Boolean)

    fun showCancelPromoResult(response: CancelPromoResponse)

    fun showSuccess()
}
