/*
 * The screen contract for the points page: the presenter pushes the balance, reward items and used
 * coupons to it, and tells it when a coupon purchase has succeeded.
 */
package app.valtevan.coupon

import app.di20.BaseView
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.RewardItemResponse

interface ValteVanView : BaseView {
    fun showRewardItems(items: List<RewardItemResponse.DataItem>?)
    fun showBalance(balance: Int)
    fun showUsedCoupons(items: List<CouponUsedResponse.Data.DataItem>?)
    fun onCouponPurchased()
}
