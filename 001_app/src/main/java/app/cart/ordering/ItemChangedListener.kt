/*
 * Redraws one row of the order-item list for the index given as data. A null index throws, and
 * nothing happens if the list has no adapter.
 */
package app.cart.ordering

import androidx.recyclerview.widget.RecyclerView

import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

class ItemChangedListener(private val activity: MerchantAddToCartActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val index = data as Int?
        val rv = activity.findCachedViewById(R.id.rv_sku_order_item_list) as RecyclerView

        rv.adapter?.notifyItemChanged(index!!)
    }
}
