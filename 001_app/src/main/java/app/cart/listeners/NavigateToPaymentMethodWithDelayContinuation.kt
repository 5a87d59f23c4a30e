/*
 * Suspending wrapper whose only method forwards to the activity's waitAndOpenPayment and returns
 * once that call completes.
 */
package app.cart.listeners

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

class NavigateToPaymentMethodWithDelayContinuation(
    private val activity: FinalCartActivity
) {
    suspend fun navigateToPaymentMethodWithDelay() {
        activity.waitAndOpenPayment()
    }
}
