/*
 * Specializes OrderItemAdapter so that each item is priced by its first unit's price, or 0.0 when
 * there are no units, and its quantity is labelled with the item's own unitOfQty or an empty
 * string.
 */
package app.cart.ordering

import app.sku.Callback
import ui.diffcallbacks.OrderItemDiffCallback
import com.teltatix.app.network.model.OrderItem

class UnitPriceAdapter(
    diffCallback: OrderItemDiffCallback,
    listener: Callback<OrderItem>
) : OrderItemAdapter(diffCallback, listener) {
    override fun getPrice(item: OrderItem): Double {
        return item.units?.firstOrNull()?.price ?: 0.0
    }

    override fun getQuantityText(item: OrderItem): String {
        return item.unitOfQty.orEmpty()
    }
}
