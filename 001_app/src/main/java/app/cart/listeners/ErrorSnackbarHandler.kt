/*
 * Reacts to a boolean result from the final cart flow. On success it opens the payment method at
 * once. On failure it shows a long top snackbar with the view model's current error code and
 * reloads the cart items. It then launches waitAndOpenPayment in the activity's lifecycle scope,
 * so the failure path still reaches that call.
 */
package app.cart.listeners

import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import kotlinx.coroutines.launch

class ErrorSnackbarHandler(private val activity: FinalCartActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        when(isSuccess) {
            true -> {
                activity.openPaymentMethod()
            }
            else -> {
                val errorMessage = activity.viewModel.errorCodeLiveData.value.toString()
                val snackbar = TSnackbar.make(
                    activity.findViewById(android.R.id.content),
                    errorMessage,
                    TSnackbar.LENGTH_LONG
                )

                val snackbarView = snackbar.view

                // Set background color to dark green
                snackbarView.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.dark_green)
                )

                // Set text color to white
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                textView.setTextColor(Color.WHITE)

                snackbar.show()
                activity.fetchCartItems()
                // Go on to the payment method after a delay
                activity.lifecycleScope.launch {
                    // lifecycleScope cancels this coroutine if the activity is destroyed before it
                    // finishes.
                    FinalCartInitCoroutine(activity).invoke()
                }
            }
        }
    }
}
