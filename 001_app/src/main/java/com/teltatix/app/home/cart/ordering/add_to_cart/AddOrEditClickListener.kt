/*
 * Handles a click on a SKU row by passing the bound item and the adapter's orderId and supplierId
 * to the adapter's itemActionListener. The ids are read at click time, so later changes on the
 * adapter apply.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart

import android.view.View
import com.teltatix.app.network.model.response.SkuItemByNameResponse

internal class AddOrEditClickListener(
    private val adapter: SkuAdapter, private val item: SkuItemByNameResponse.DataItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.itemActionListener.onAddOrEdit(
            item,
            adapter.orderId,
            adapter.supplierId
        )
    }
}
