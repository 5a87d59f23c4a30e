/*
 * Cancels the host activity's current order whenever it is invoked and always reports true, so it
 * can be used as a no-argument Boolean callback.
 */
package app.addtocart

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

class AddToCartScrollAction(
    private val activity: AddToCartV2Activity
) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.cancelOrder(activity.orderId)
        return true
    }
}
