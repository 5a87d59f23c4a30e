/*
 * Handles the order-details response in one of two ways. When the order carries a return order id,
 * it shows loading and chains a second request for the return details. ReturnOrderCallback then
 * builds the rows from both responses and shows them. Otherwise this callback turns the order
 * items into OrderUnitResponse rows itself and shows them with the response.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.OrderUnitResponse
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks

class OrderDetailsCallback(
    private val presenter: OrderDetailsPresenter
) : ResultCallback<OrderDetailsByIdResponse> {
    override fun onSuccess(response: OrderDetailsByIdResponse) {
        // A non-null return order id is the only switch between the chained request and building
        // rows locally.
        val returnOrderId = response.data?.returnOrderId
        if (returnOrderId != null) {
            presenter.view.showLoading()
            val callback = ReturnOrderCallback(presenter, response)
            // Runs on the default schedulers and hands both outcomes to a ReturnOrderCallback,
            // which also holds this response so the return items can be merged into it.
            val disposable = presenter.repository.service.getReturnOrderDetails(returnOrderId).applyDefaultSchedulers()
                .subscribeWithCallbacks(callback::onSuccess, callback::onError)
            // The subscription goes into the presenter's shared disposables so that it can be
            // disposed rather than left running unreferenced.
            presenter.disposables.add(disposable)
        } else {
            // Null data or a null item list leaves this list empty, and the empty list is still
            // shown.
            val listUnit = arrayListOf<OrderUnitResponse>()
            response.data?.orderItem?.forEach { item ->
                if (item.skuDiscountId == null) {
                    // An item without a discount id gives one row per unit. Each row repeats the
                    // item fields and carries that unit's values, with the Double quantity
                    // truncated to Int. For example, units box and pcs give two rows, and null
                    // units give none.
                    item.units?.forEachIndexed { _, unit ->
                        listUnit.add(
                            OrderUnitResponse(
                                finalQty = item.finalQty,
                                id = item.id,
                                name = item.name,
                                price = item.price,
                                skuId = item.skuId,
                                skuImage = item.skuImage,
                                requestedQty = item.requestedQty,
                                requestedPrice = item.requestedPrice,
                                skuDiscountId = item.skuDiscountId,
                                units = OrderUnitResponse.Units(
                                    id = unit.id,
                                    unit = unit.unit,
                                    quantity = unit.quantity?.toInt(),
                                    price = unit.price,
                                    conversionFactor = unit.conversionFactor,
                                    unitId = unit.unitId,
                                    requestedPrice = unit.requestedPrice,
                                    requestedQuantity = unit.requestedQuantity
                                )
                            )
                        )
                    }
                } else {
                    // A discounted item gives exactly one row whose unit is built from the item
                    // itself: an empty unit name, no unit ids, no conversion factor, and finalQty
                    // truncated to Int as the quantity.
                    listUnit.add(
                        OrderUnitResponse(
                            finalQty = item.finalQty,
                            id = item.id,
                            name = item.name,
                            price = item.price,
                            skuId = item.skuId,
                            skuImage = item.skuImage,
                            requestedQty = item.requestedQty,
                            requestedPrice = item.requestedPrice,
                            skuDiscountId = item.skuDiscountId,
                            units = OrderUnitResponse.Units(
                                id = null,
                                unit = "",
                                quantity = item.finalQty?.toInt(),
                                price = item.price,
                                conversionFactor = null,
                                unitId = null,
                                requestedPrice = item.requestedPrice,
                                requestedQuantity = item.requestedQty
                            )
                        )
                    )
                }
            }
            // Reached only without a return order id; in the other branch ReturnOrderCallback
            // shows the rows instead.
            presenter.view.showOrderDetails(response, listUnit)
        }
    }

    /**
     * Covers only the order-details request; errors of the chained return request go to
     * ReturnOrderCallback.onError.
     */
    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
