/*
 * Passes the load states of the recent-items list to the activity's loading-state update, along
 * with whether that adapter currently holds no items.
 */
package app.cart.ordering

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

import androidx.paging.CombinedLoadStates

class RecentOrderItemsChangedListener(private val activity: MerchantAddToCartActivity) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val loadState = data as CombinedLoadStates
        MerchantAddToCartActivity.updateLoadingState(activity, 
            (loadState),
            activity.recentOrderItemsAdapter.itemCount == 0
        )
    }
}
