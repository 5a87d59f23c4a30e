/*
 * Passes the load states of the searched-items list to the activity's loading-state update, along
 * with whether that adapter is empty. Other data fails the cast.
 */
package app.cart.ordering

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

import androidx.paging.CombinedLoadStates

class SearchedOrderItemsChangedListener(private val activity: MerchantAddToCartActivity) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        MerchantAddToCartActivity.updateLoadingState(activity, 
            data as CombinedLoadStates,
            activity.searchedOrderItemsAdapter.itemCount == 0
        )
    }
}
