/*
 * Asks the view model to resync by sending true on its sync trigger channel.
 */
package app.cart.ordering

class FetchRecentOrderItemsContinuation(
    private val viewModel: MerchantAddToCartViewModel
) {
    suspend operator fun invoke() {
        viewModel.syncTriggerChannel.send(true)
    }
}
