/*
 * Specializes OrderItemAdapter so that each item is priced by its SKU sell price, which may be
 * null, and its quantity is labelled with the nested unitOfQuantity name or an empty string.
 */
package app.cart.ordering

import app.sku.Callback
import ui.diffcallbacks.OrderItemDiffCallback
import com.teltatix.app.network.model.OrderItem

class SkuPriceAdapter(
    diffCallback: OrderItemDiffCallback,
    listener: Callback<OrderItem>
) : OrderItemAdapter(diffCallback, listener) {
    override fun getPrice(item: OrderItem): Double? {
        return item.skuPrice?.sellPrice
    }

    override fun getQuantityText(item: OrderItem): String {
        return item.unitOfQuantity?.unitOfQty.orEmpty()
    }
}
