package app.cart.ordering

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

import q4.s_2

class SearchedOrderItemsChangedListener(private val activity: MerchantAddToCartActivity) :
    (Any?) -> Unit {
    /**
     * Same as the recent listener, but checks whether the searched adapter is empty.
     */
    override fun invoke(data: Any?) {
        activity.updateLoadingState(
            data as s_2,
            activity.searchedOrderItemsAdapter.itemCount == 0
        )
    }
}
