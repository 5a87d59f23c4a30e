/*
 * Callback that captures a possibly null SKU id, a quantity and a position, and passes them
 * unchanged to the activity's updateItemQuantity.
 */
package app.cart.listeners

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

class UpdateQuantityAction(
    private val activity: FinalCartActivity,
    private val skuId: Int?,
    private val quantity: Int,
    private val pos: Int
) : () -> Unit {
    override fun invoke() {
        activity.updateItemQuantity(skuId, quantity, pos)
    }
}
