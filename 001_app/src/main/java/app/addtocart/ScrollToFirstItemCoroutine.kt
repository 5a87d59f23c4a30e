/*
 * When the SKU order list has items, finds the view at position zero and, via launchWithDelay,
 * shows the add-item tooltip anchored to it.
 */
package app.addtocart

import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

internal class ScrollToFirstItemCoroutine(private val activity: AddToCartV2Activity) {

    suspend fun invoke() {
        with(activity) {
            if (findViewById<RecyclerView>(R.id.rv_sku_order_item_list).adapter?.itemCount ?: 0 > 0) {
                // findViewByPosition returns null when row zero is not laid out, and then no
                // tooltip is shown.
                findViewById<RecyclerView>(R.id.rv_sku_order_item_list).layoutManager?.findViewByPosition(0)?.let { view ->
                    launchWithDelay { ShowAddItemTooltipCoroutine(activity, view).run() }
                }
            }
        }
    }
}
