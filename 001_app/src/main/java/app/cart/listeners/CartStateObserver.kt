/*
 * Turns a loading flag into the final cart screen's loading indicator: true shows it, false
 * dismisses it.
 */
package app.cart.listeners

import app.di20.BaseActivity
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

class CartStateObserver(private val activity: FinalCartActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Shows or hides the loading indicator
        if (isLoading) BaseActivity.showLoading(activity) else activity.dismissLoading()
    }
}
