package app.cart.ordering

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

import q4.s_2

class RecentOrderItemsChangedListener(private val activity: MerchantAddToCartActivity) :
    (Any?) -> Unit {
    /**
     * Forwards the load state, plus whether the recent adapter is empty, so the activity can
     * choose what to show.
     */
    override fun invoke(data: Any?) {
        val loadState = data as s_2
        activity.updateLoadingState(
            (loadState),
            activity.recentOrderItemsAdapter.itemCount == 0
        )
    }
}
