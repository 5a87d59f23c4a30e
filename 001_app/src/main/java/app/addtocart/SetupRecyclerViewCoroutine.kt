/*
 * Streams the view model's paged SKU data into the activity's adapter for as long as the calling
 * coroutine runs.
 */
package app.addtocart

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import kotlinx.coroutines.flow.collectLatest

class SetupRecyclerViewCoroutine(
    private val activity: AddToCartV2Activity
) {
    suspend fun run() {
        // collectLatest drops a pending submit when a newer PagingData arrives. run suspends until
        // its scope is cancelled.
        activity.viewModel.skuFlow
            .collectLatest {
                activity.adapter.submitData(it)
            }
    }
}
