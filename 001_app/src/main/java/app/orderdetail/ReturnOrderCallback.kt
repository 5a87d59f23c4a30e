/*
 * Builds the order-detail rows for an order that has a return order and shows them with the
 * original order response. First it appends the return's items, taken from the first return entry,
 * to the original item list and flags them as added in return. Then it turns every item of that
 * list into OrderUnitResponse rows. For a non-discounted SKU that was returned, it uses the
 * returned quantity per SKU to fold the item's units into a single row.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import logging.AppLog
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.OrderUnitResponse
import com.teltatix.app.network.model.response.ReturnOrderResponse

/**
 * orderDetailsResponse is changed in place, because its item list receives the return items, and
 * that same object is later passed to the view.
 */
class ReturnOrderCallback(
    private val presenter: OrderDetailsPresenter,
    private val orderDetailsResponse: OrderDetailsByIdResponse
) : ResultCallback<ReturnOrderResponse> {
    override fun onSuccess(response: ReturnOrderResponse) {
        val listUnit = arrayListOf<OrderUnitResponse>()
        try {
            // Only the first return entry is read; null data or an empty list appends nothing.
            response.data?.data?.firstOrNull()?.let {
                // Each return item becomes an order item whose requestedQty is copied from
                // finalQty, with no image and no discount id, so the per-unit path below handles
                // it.
                it.orderItems?.map { orderItem ->
                    val orderItemElement =
                        OrderDetailsByIdResponse.Data.OrderItem(
                            finalQty = orderItem.finalQty,
                            id = orderItem.id,
                            name = orderItem.name,
                            skuId = orderItem.skuId,
                            price = orderItem.price,
                            requestedQty = orderItem.finalQty,
                            skuImage = null,
                            skuDiscountId = null,
                            units = orderItem.units
                        ).apply {
                            isAddedInReturn = true
                            // Each unit's requestedQuantity is set to its own quantity truncated
                            // to Int, so in the no-return case below the row's requested quantity
                            // equals the returned unit quantity.
                            units?.map {
                                it.requestedQuantity = it.quantity?.toInt()
                            }
                        }
                    orderItemElement
                }?.let { orderItem ->
                    (orderDetailsResponse.data?.orderItem as? MutableList<OrderDetailsByIdResponse.Data.OrderItem>)?.apply {
                        // Items are appended only when the original item list is a MutableList at
                        // runtime; otherwise nothing is added.
                        addAll(orderItem)
                    }
                }
            }
        }catch (t:Throwable) {
            // A failure while merging is only logged, and rows are still built from whatever the
            // item list holds.
            AppLog.logError("AndroidExt $t")
        }
        // Covers the original items plus any return items appended above.
        orderDetailsResponse.data?.orderItem?.forEach {skuList ->
            var returnQty = 0
            var hasReturnOrder = false
            // A SKU counts as returned when a return item has the same skuId and a non-null
            // returnQty. If several match, the last one wins; with no match, returnQty stays 0.
            val listReturnItem = response.data?.data?.firstOrNull()?.returnItems
            listReturnItem?.forEach {
                if (it.skuId == skuList.skuId && it.returnQty != null){
                    returnQty = it.returnQty ?: 0
                    hasReturnOrder = true
                }
            }
            if (skuList.skuDiscountId == null) {
                // Once a unit has absorbed the quantities of the other units, the remaining units are skipped
                var hasCalculated = false
                skuList.units?.forEachIndexed { index, unit ->
                    val listUnits = skuList.units ?: listOf()
                    if (!hasCalculated) {
                        // Null quantity or conversion factor counts as 0; for example, 2 units
                        // with factor 12 give 24.
                        var baseQuantity = (unit.quantity?.toDouble() ?: 0.0) * (unit.conversionFactor ?: 0)
                        var totalQuantity = unit.requestedQuantity?.toDouble() ?: 0.0
                        var requestedQuantity: Int = unit.quantity?.toInt() ?: 0
                        // Folding happens at the first unit with a positive quantity. Earlier
                        // units with zero or null quantity still get their own rows.
                        if (hasReturnOrder && ((unit.quantity ?: 0.0) > 0)) {
                            if (listUnits.isNotEmpty()) {
                                // The folded row takes the first unit's name, even when the
                                // quantity comes from a later unit.
                                unit.unit = listUnits[0].unit
                            }
                            listUnits.forEachIndexed { otherIndex, item ->
                                if (otherIndex != index) {
                                    baseQuantity += ((item.quantity?.toDouble() ?: 0.0) * (item.conversionFactor ?: 0))
                                }
                            }
                            // Example: box (quantity 2, factor 12) and pcs (quantity 3, factor 1)
                            // with returnQty 5 give a base of 24 + 3 = 27. That makes one row with
                            // finalQty 5, requestedQty 27 and unit quantity 27 - 5 = 22, and pcs
                            // is then skipped.
                            requestedQuantity = returnQty
                            totalQuantity = baseQuantity
                            hasCalculated = true
                        }
                        // Without a return, this is the unit's own requestedQuantity truncated,
                        // and the unit quantity below equals it.
                        val requestedQty = totalQuantity.toInt()
                        listUnit.add(
                            OrderUnitResponse(
                                finalQty = requestedQuantity,
                                id = skuList.id,
                                name = skuList.name,
                                price = skuList.price,
                                skuId = skuList.skuId,
                                isReturned = hasReturnOrder,
                                isAddedReturn = skuList.isAddedInReturn,
                                skuImage = skuList.skuImage,
                                requestedQty = requestedQty,
                                requestedPrice = skuList.requestedPrice,
                                skuDiscountId = skuList.skuDiscountId,
                                units = OrderUnitResponse.Units(
                                    id = unit.id,
                                    unit = unit.unit,
                                    quantity = if (hasReturnOrder) requestedQty - requestedQuantity else requestedQty,
                                    price = unit.price,
                                    conversionFactor = unit.conversionFactor,
                                    unitId = unit.unitId,
                                    requestedPrice = unit.requestedPrice,
                                    requestedQuantity = requestedQty
                                )
                            )
                        )
                    }
                }

            }else{
                // A discounted item gives one row built from the item itself, with the returned
                // quantity (0 when nothing matched) as finalQty; isReturned is left unset here.
                listUnit.add(
                    OrderUnitResponse(
                        finalQty = returnQty,
                        id = skuList.id,
                        name = skuList.name,
                        price = skuList.price,
                        skuId = skuList.skuId,
                        skuImage = skuList.skuImage,
                        requestedQty = skuList.finalQty,
                        requestedPrice = skuList.requestedPrice,
                        skuDiscountId = skuList.skuDiscountId,
                        units = OrderUnitResponse.Units(
                            id = null,
                            unit = "",
                            quantity = skuList.finalQty?.toInt(),
                            price = skuList.price,
                            conversionFactor = null,
                            unitId = null,
                            requestedPrice = skuList.requestedPrice,
                            requestedQuantity = skuList.requestedQty
                        )
                    )
                )
            }
        }
        // The view receives the original response object, which now includes any appended return
        // items.
        presenter.view.showOrderDetails(orderDetailsResponse, listUnit)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
