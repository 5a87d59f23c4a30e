/*
 * Shows or hides the order-item list from Boolean data. Hiding uses GONE, so the list gives up its
 * layout space. Null or non-Boolean data fails the cast.
 */
package app.cart.ordering

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

class ItemListVisibilityListener(private val activity: MerchantAddToCartActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val visible = data as Boolean
        val rv =
            activity.findCachedViewById(R.id.rv_sku_order_item_list) as RecyclerView
        rv.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
