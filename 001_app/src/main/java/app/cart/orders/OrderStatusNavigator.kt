package app.cart.orders

import app.callback2.DialogCallback
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.v3.CartFragment

class OrderStatusNavigator(private val fragment: CartFragment) : DialogCallback {

    override fun onConfirm() {
        val context = fragment.requireActivity()
        fragment.startActivity(android.content.Intent(context, com.teltatix.app.home.cart.v3.order_status.OrderStatusInfoActivity::class.java))
        // The flag is set after launching the info screen so the fragment can skip its next resume
        // handling.
        fragment.shouldIgnoreFragmentResume = true
    }

    /**
     * Requires the hosting activity to be a HomeActivity; any other host makes the cast throw.
     */
    override fun onDismiss() {
        (fragment.requireActivity() as HomeActivity).showOrderStatusTooltip()
    }

}
