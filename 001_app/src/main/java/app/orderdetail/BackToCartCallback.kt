/*
 * Back-press handler for the order details screen: instead of going back, it opens HomeActivity
 * with the cartTab extra set, in a cleared new task, and finishes the current activity.
 */
package app.orderdetail

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.order_detail.OrderDetailsActivity

class BackToCartCallback(val activity: OrderDetailsActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
            putExtra("cartTab", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        activity.finish()
    }
}
