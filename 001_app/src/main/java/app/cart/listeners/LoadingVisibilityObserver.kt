/*
 * Observer that calls the activity's showLoading for true and dismissLoading for false.
 */
package app.cart.listeners

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

class LoadingVisibilityObserver(
    private val activity: FinalCartActivity
) : ((Boolean) -> Unit) {

    override fun invoke(showLoading : Boolean) {
        if (showLoading) activity.showLoading() else activity.dismissLoading()
    }
}
