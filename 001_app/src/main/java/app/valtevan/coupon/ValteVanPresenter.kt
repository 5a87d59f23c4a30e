/*
 * Loads the three parts of the points screen (used coupons, reward items and point balance) and
 * sends each result to `ValteVanView`. Every load shows the loading indicator, subscribes to a
 * service call, and stores the subscription in the disposables from `BasePresenter`. On success a
 * load hides the indicator and passes its data on; on error it calls `handleError`.
 * `BuyCouponListener` also uses this presenter's `view`, `repository` and `disposables`.
 */
package app.valtevan.coupon

import app.di20.BasePresenter
import app.callbacks.ApiError
import com.teltatix.app.network.AwanApiServiceGetValteVanBalance2 as AwanPointBalanceErrorCallback
import com.teltatix.app.network.AwanApiServiceGetValteVanBalance1 as AwanPointBalanceSuccessCallback
import app.callbacks.CouponUsedErrorCallback
import app.callbacks.CouponUsedSuccessCallback
import app.callbacks.NetworkGateway
import app.callbacks.ResultCallback
import app.callbacks.RewardItemErrorHandler
import app.callbacks.RewardItemSuccessCallback
import com.teltatix.app.network.model.response.ValteVanBalanceResponse
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.RewardItemResponse
import com.teltatix.app.network.utils.extension.subscribe
import com.teltatix.app.network.utils.extension.configured

class ValteVanPresenter(
    val repository: NetworkGateway,
    view: ValteVanView
) : BasePresenter<ValteVanView>(view) {

    /**
     * All three loads start as soon as the presenter is built, in this order. Each calls
     * `showLoading`, and whichever succeeds first hides the indicator while the others may still
     * be running.
     */
    init {
        loadCoupons()
        loadRewardItems()
        loadBalance()
    }

    fun loadBalance() {
        view.showLoading()
        val callback = object : ResultCallback<ValteVanBalanceResponse> {
            override fun onSuccess(data: ValteVanBalanceResponse) {
                view.hideLoading()
                // A missing balance is shown as 0.
                view.showBalance(data.data?.balance ?: 0)
            }

            override fun onError(error: ApiError) {
                view.handleError(error)
            }
        }
        // The result goes to `callback` through the imported success and error wrapper classes.
        disposables.add(
            subscribe(
                repository.service.getValteVanBalance().configured(),
                AwanPointBalanceSuccessCallback(callback),
                AwanPointBalanceErrorCallback(callback)
            )
        )
    }

    fun loadCoupons() {
        view.showLoading()
        val callback = object : ResultCallback<CouponUsedResponse> {
            override fun onSuccess(data: CouponUsedResponse) {
                view.hideLoading()
                // The nested list can be null here, and it is passed to the view unchanged.
                view.showUsedCoupons(data.data?.data)
            }

            override fun onError(error: ApiError) {
                view.handleError(error)
            }
        }
        disposables.add(
            subscribe(
                repository.service.getCoupons(null).configured(),
                CouponUsedSuccessCallback(callback),
                CouponUsedErrorCallback(callback)
            )
        )
    }

    fun loadRewardItems() {
        view.showLoading()
        val callback = object : ResultCallback<RewardItemResponse> {
            override fun onSuccess(data: RewardItemResponse) {
                view.hideLoading()
                // The reward list is passed to the view as received, even if it is null.
                view.showRewardItems(data.data)
            }

            override fun onError(error: ApiError) {
                view.handleError(error)
            }
        }
        disposables.add(
            subscribe(
                repository.service.getRewardItem().configured(),
                RewardItemSuccessCallback(callback),
                RewardItemErrorHandler(callback)
            )
        )
    }
}
