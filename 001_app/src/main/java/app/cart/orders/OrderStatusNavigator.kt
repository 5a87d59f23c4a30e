package app.cart.orders

import app.callback2.DialogCallback
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.v3.CartFragment

class OrderStatusNavigator(private val fragment: CartFragment) : DialogCallback {

    override fun onConfirm() {
        val context = fragment.requireActivity()
        fragment.startActivity(android.content.Intent(context, com.teltatix.app.home.cart.v3.order_status.OrderStatusInfoActivity::class.java))
        // Back from the info screen, the fragment's onStart shows the home screen's order-status
        // tooltip.
        fragment.tooltipPending = true
    }

    /**
     * Requires the hosting activity to be a HomeActivity; any other host makes the cast throw.
     */
    override fun onDismiss() {
        (fragment.requireActivity() as HomeActivity).showOrderStatusTooltip()
    }

}
