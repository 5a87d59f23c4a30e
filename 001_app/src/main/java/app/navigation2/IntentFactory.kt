/*
 * Builds the navigation intents for NavigationIntentFactory. Two of them restart the task at
 * HomeActivity, and the POS one also sets a cart-tab extra. The third opens OrderDetailsActivity
 * for one order.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.navigation.NavigationIntentFactory
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.order_detail.OrderDetailsActivity

class IntentFactory : NavigationIntentFactory {
    override fun createPosTempoIntent(context: Context): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK, so the home screen becomes the only
        // activity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("cartTab", true)
        return intent
    }

    /**
     * No flags are added, so the details screen stacks on top of the calling activity.
     */
    override fun createTabIntent(activity: AppCompatActivity, orderId:Int): Intent =
        Intent(activity, OrderDetailsActivity::class.java).putExtra("orderId", orderId)

    override fun createHomeIntent(activityContext: Context): Intent {
        val intent = Intent(activityContext, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
