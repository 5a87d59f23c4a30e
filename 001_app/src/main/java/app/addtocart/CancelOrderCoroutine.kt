/*
 * Cancels an order through the view model's order network service, then posts the caller's
 * message.
 */
package app.addtocart

import androidx.lifecycle.MutableLiveData

internal class CancelOrderCoroutine(private val viewModel: AddToCartViewModel, private val orderId: Int, private val resultLiveData: MutableLiveData<String>, private val message: String) {

    suspend fun invoke() {
        with(viewModel) {
            orderRepository.networkService.cancelOrderAsync(orderId).await()
            // Reached only if the cancel call returns without throwing.
            resultLiveData.value = message
        }
    }

}
