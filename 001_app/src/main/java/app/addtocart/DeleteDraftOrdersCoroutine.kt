/*
 * Deletes a draft order by sending its id and cancellation reason to the order network service,
 * suspending until the call finishes.
 */
package app.addtocart

import com.teltatix.app.network.model.request.CancellationReasonRequest

internal class DeleteDraftOrdersCoroutine(private val viewModel: AddToCartViewModel,private val orderId: Int, private val cancellationRequest: CancellationReasonRequest) {

    suspend fun invoke() {
        with(viewModel){
            orderRepository.networkService.deleteDraftOrder(orderId, cancellationRequest).await()
        }
    }

}
