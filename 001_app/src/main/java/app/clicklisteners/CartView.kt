/*
 * Contract the presenter's result callbacks use to drive the cart screen: each show method takes
 * one response's data, several of them nullable, so implementations must cope with null results.
 */
package app.clicklisteners

import app.di20.BaseView
import com.teltatix.app.network.model.ReturnCoupon
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderEstimateResponse
import com.teltatix.app.network.model.response.OrderPlacementResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.payment_method.SalesCodeResponse
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep.DecisionResponse

interface CartView : BaseView {
    fun showDeliveryAddress(deliveryAddress: String)
    fun setProgressVisible(visible: Boolean)
    /**
     * Coupons and return coupons arrive as two separate lists whose elements may be null.
     */
    fun showCoupons(couponsData: List<CouponUsedResponse.Data.DataItem?>, returnCouponsData: List<ReturnCoupon?>)
    fun showOrderPlacement(result: OrderPlacementResponse?)
    /**
     * method is the string the estimate callback was created with, passed through unchanged.
     */
    fun showOrderEstimate(result: OrderEstimateResponse, method: String)
    fun showLastLoan(result: LastLoanDetailsResponse.LastLoanDetailsData?)
    fun showHolidays(result: List<HolidayResponse.Data.DataItem?>?)
    fun showSalesCode(result: SalesCodeResponse.Data?)
    /**
     * Along with the decision data come the onboarding status, the line-of-credit application
     * status and a nullable last-app-with-min-KYC flag that the caller supplied; none of these
     * three is read from the response.
     */
    fun showDecision(data: DecisionResponse.Data?, onBoardingStatus: String, lineOfCreditApplicationStatus: String, isLastAppWithMinKyc: Boolean?)
    /**
     * Takes no data; it is called once a return-coupon request succeeds.
     */
    fun onCouponUsed()
    fun showSubmitOrder(result: SubmitOrderResponse?)
}
