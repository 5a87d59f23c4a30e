package app.cart.ordering

import app.callbacks.ItemChangeListener
import app.valtevan.coupon.ItemClickListener
import com.teltatix.app.network.model.OrderItem

class SkuPriceAdapter(
    itemClickListener: ItemClickListener?,
    itemChangeListener: ItemChangeListener
) : OrderItemAdapter(itemClickListener, itemChangeListener) {
    override fun getPrice(item: OrderItem): Double? {
        // Null when the item has no SKU price, unlike the unit-based adapter.
        return item.skuPrice?.sellPrice
    }

    override fun getQuantityText(item: OrderItem): String? {
        return item.unitOfQuantity?.unitOfQty
    }
}
