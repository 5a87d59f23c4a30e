/*
 * Ignores the emitted string and reads orderId from the launching intent instead. Only when an id
 * is present does it show the order item list and fetch SKUs with true.
 */
package app.addtocart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

internal class IntentOrderIdObserver(
    private val activity: AddToCartV2Activity
) : (String) -> Unit {

    override fun invoke(it: String) {
        // A missing intent and a missing extra both fall back to -1, so an id of -1 counts as
        // absent.
        val orderId = activity.intent?.getIntExtra("orderId", -1) ?: -1
        if (orderId != -1) {
            val recyclerView: RecyclerView =
                activity.findViewById(R.id.rv_sku_order_item_list)
            recyclerView.visibility = View.VISIBLE
            activity.fetchSkuList(true)
        }
    }

}
