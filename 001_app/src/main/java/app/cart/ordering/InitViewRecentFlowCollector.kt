/*
 * Feeds each paging snapshot of the view model's recent order items into the recent adapter, then
 * sets searchInProgress to true.
 */
package app.cart.ordering

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity
import kotlinx.coroutines.flow.collectLatest

class InitViewRecentFlowCollector(
    private val activity: MerchantAddToCartActivity
) {
    suspend operator fun invoke() {
        // collectLatest cancels a submitData that is still running when a newer snapshot arrives.
        activity.viewModel.recentOrderItems.collectLatest { value ->
            activity.recentOrderItemsAdapter.submitData(value)
            activity.viewModel.searchInProgress.value = true
        }
    }
}
