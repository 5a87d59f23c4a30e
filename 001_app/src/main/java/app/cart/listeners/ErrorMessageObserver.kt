/*
 * Observer that shows an alert with an empty title and the error's message; null errors are
 * ignored.
 */
package app.cart.listeners

import app.callbacks.ApiError
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

 class ErrorMessageObserver(private val activity: FinalCartActivity) :
    ((ApiError?) -> Unit) {

    override fun invoke(errorResponse: ApiError?) {
        errorResponse?.let { activity.showAlertDialog("", it.errorMessage) }
    }
}
