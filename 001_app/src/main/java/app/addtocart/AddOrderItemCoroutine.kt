/*
 * Sends an add-item request through the view model's SKU service and publishes the response data
 * to its cart summary LiveData.
 */
package app.addtocart

import app.lambdas.AddItemSuccessDto
import com.teltatix.app.network.model.request.AddItemRequest

internal class AddOrderItemCoroutine(private val repository: AddToCartViewModel, private val request: AddItemRequest, private val isRefreshedWareHouse: Boolean) {

    suspend fun invoke() {
            with(repository) {
                skuService.api.addOrderItem(request).await().also {
                    // A request with no skuId is flagged as a manual entry.
                    val isManual = request.skuId == null
                    cartSummary.value = AddItemSuccessDto(isManual, it.data, isRefreshedWareHouse)
                }
            }
    }

}
