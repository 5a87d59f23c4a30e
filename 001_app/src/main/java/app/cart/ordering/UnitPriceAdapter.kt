package app.cart.ordering

import app.callbacks.ItemChangeListener
import app.valtevan.coupon.ItemClickListener
import com.teltatix.app.network.model.OrderItem

class UnitPriceAdapter(
    itemClickListener: ItemClickListener?,
    itemChangeListener: ItemChangeListener
) : OrderItemAdapter(itemClickListener, itemChangeListener) {
    override fun getPrice(item: OrderItem): Double {
        // Only the first unit's price is used; no units yields 0.0, never null.
        return item.units?.firstOrNull()?.price ?: 0.0
    }

    override fun getQuantityText(item: OrderItem): String? {
        return item.unitOfQty
    }
}
