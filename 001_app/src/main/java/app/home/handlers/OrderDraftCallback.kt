/*
 * Handles the draft order response for one supplier. If a draft for that supplier exists, the
 * chosen SKU item is added to it; otherwise a new order is submitted for the supplier, carrying
 * the item and metadata along. The view's loading indicator is hidden on both success and error.
 */
package app.home.handlers

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse

/**
 * Callback for order draft API results.
 */
class OrderDraftCallback(
    private val presenter: OrderPresenter,
    private val item: SkuItemByNameResponse.DataItem?,
    private val isNewOrder: Boolean,
    private val supplierId: String,
    private val metadata: SkuItemByNameResponse.Metadata?,
) : ResultCallback<OrderDraftResponse> {

    override fun onSuccess(data: OrderDraftResponse) {
        presenter.view.hideLoading()
        val items = data.data
        // idx is null when the response has no list and -1 when no draft matches the supplier.
        // Both cases mean there is no existing draft.
        val idx = items?.indexOfFirst { it.supplierId == supplierId }
        if (idx == null || idx == -1) {
            presenter.submitOrder(
                OrderPlacementRequest(supplierId = supplierId),
                item,
                isNewOrder,
                metadata,
                false
            )
        } else {
            // items cannot be null here, because a null list would have made idx null.
            val orderItem = items!![idx]
            // With no item, nothing is added even though a matching draft was found.
            if (item != null) {
                // New orders go through the cart path with the isNewOrder flag. Otherwise the item
                // is added together with the metadata.
                if (isNewOrder) {
                    presenter.view.addSkuItemToCart(
                        item, orderItem.orderId, supplierId,
                        orderItem.supplierName, isNewOrder
                    )
                } else {
                    presenter.view.addSkuItemWithMetadata(
                        item, orderItem.orderId, supplierId,
                        orderItem.supplierName, metadata
                    )
                }
            }
        }
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.handleError(error)
    }
}
