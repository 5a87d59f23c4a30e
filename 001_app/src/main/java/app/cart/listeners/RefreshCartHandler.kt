/*
 * Answers any ApiError by fetching the cart items again; the error itself is not inspected.
 */
package app.cart.listeners

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import app.callbacks.ApiError

class RefreshCartHandler(private val activity: FinalCartActivity) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        activity.fetchCartItems()
    }
}
