/*
 * Swaps the order-item list's adapter when the search mode changes. RECENT shows the recent-items
 * adapter, while null or any other mode shows the searched-items adapter. Data that is not a
 * SearchMode fails the cast.
 */
package app.cart.ordering

import androidx.recyclerview.widget.RecyclerView

import app.lambdas.SearchMode

import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

class AdapterSelectionListener(private val activity: MerchantAddToCartActivity) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val searchMode = data as SearchMode?
        val rv =
            activity.findCachedViewById(R.id.rv_sku_order_item_list) as RecyclerView
        rv.adapter = when (searchMode) {
            SearchMode.RECENT -> activity.recentOrderItemsAdapter
            else -> activity.searchedOrderItemsAdapter
        }
    }
}
