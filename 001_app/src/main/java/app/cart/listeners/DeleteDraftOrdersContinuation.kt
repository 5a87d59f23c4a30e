/*
 * Deletes one draft order with its cancellation reason through the cart repository's network
 * service; invoke suspends until the awaited call finishes.
 */
package app.cart.listeners

import com.teltatix.app.network.model.request.CancellationReasonRequest

class DeleteDraftOrdersContinuation(
    private val viewModel: FinalCartViewModel,
    private val orderId: Int,
    private val cancellationRequest: CancellationReasonRequest
) {
    suspend operator fun invoke() {
        viewModel.cartRepository.networkService.deleteDraftOrder(orderId, cancellationRequest).await()
    }
}
