/*
 * Screen hooks that the EDC loan callbacks call, besides BaseView's progress and error methods.
 */
package app.loan.edc

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.CancelPromoResponse

interface LoanEdcView : BaseView {
    fun setPromoEligible(isEligible: Boolean)
    fun showSuccess()
    fun showCancelResponse(cancelPromoResponse: CancelPromoResponse)
    fun showCancelSuccess()
}
