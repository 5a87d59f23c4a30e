/*
 * Forwards order-item add, edit, unit-conversion and lookup calls to the network service, and
 * exposes that service for the paging-source factories.
 */
package app.cart.ordering

import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.request.AddItemRequest
import com.teltatix.app.network.model.request.ConvertUnitAndUpdateOrderItemRequest
import com.teltatix.app.network.model.request.ProductQtyRequest

class OrderItemRepository(val apiService: AwanNetworkService) {

    fun addOrderItem(request: AddItemRequest) = apiService.addOrderItem(request)

    fun editOrderItem(orderId: Int?, orderItemId: Int?, request: ProductQtyRequest) =
        apiService.editOrderItem(orderId, orderItemId, request)

    // Named arguments, since the service takes the two ids in the reverse of their path order.
    fun convertUnitAndUpdateOrderItem(request: ConvertUnitAndUpdateOrderItemRequest, orderItemId: Int?, orderId: Int?) =
        apiService.convertUnitAndUpdateOrderItem(request = request, orderItemId = orderItemId, orderId = orderId)

    /**
     * Takes the item id first but passes the order id first to the service, so callers follow this
     * method's parameter order.
     */
    fun getOrderItem(orderItemId: String, orderId: Int?) = apiService.getOrderItem(orderId, orderItemId)
}
