/*
 * Feeds each paging snapshot of the view model's searched order items into the search adapter,
 * then sets searchInProgress to true.
 */
package app.cart.ordering

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity
import kotlinx.coroutines.flow.collectLatest

class InitViewSearchFlowCollector(
    private val activity: MerchantAddToCartActivity
) {
    suspend operator fun invoke() {
        // collectLatest cancels a submitData that is still running when a newer snapshot arrives.
        activity.viewModel.searchedOrderItems.collectLatest { value ->
            activity.searchedOrderItemsAdapter.submitData(value)
            activity.viewModel.searchInProgress.value = true
        }
    }
}
