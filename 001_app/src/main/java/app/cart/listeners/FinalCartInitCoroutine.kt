/*
 * Suspending wrapper that, when invoked, calls the activity's waitAndOpenPayment and waits for it.
 */
package app.cart.listeners

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

class FinalCartInitCoroutine(private val activity: FinalCartActivity) {
    suspend operator fun invoke() {
        activity.waitAndOpenPayment()
    }
}
