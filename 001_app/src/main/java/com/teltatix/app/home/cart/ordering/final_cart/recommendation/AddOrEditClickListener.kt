/*
 * Forwards a click on a recommended item to the adapter's presenter, along with the adapter's
 * current supplier id and order id.
 */
package com.teltatix.app.home.cart.ordering.final_cart.recommendation

import android.view.View
import com.teltatix.app.network.model.response.SkuItemByNameResponse

internal class AddOrEditClickListener(
    private val adapter: RecommendationSkuAdapter,
    private val item: SkuItemByNameResponse.DataItem
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        adapter.presenter.onAddOrEdit(item, adapter.supplierId, adapter.orderId)
    }
}
