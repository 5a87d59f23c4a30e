/*
 * Fills the cart screen's horizontal recommendation list from a SKU search response and hides the
 * list when the response holds no items. When items exist, it sets them with a title and attaches
 * a click listener carrying the response metadata and supplier name.
 */
package app.cart.listeners

import android.view.View
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.component.HorizontalSkuList

private val FinalCartActivity.horizontalSkuList: HorizontalSkuList get() = findViewById(R.id.horizontalSkuList)

class RecommendedSkusCallback(private val activity: FinalCartActivity, private val supplierName:String) : (SkuItemByNameResponse) -> Unit {
    override fun invoke(response: SkuItemByNameResponse) {

        // Null data is treated as an empty list, which hides the strip.
        val skuList = response.data ?: emptyList()
        val skuMetadata = response.metadata
        if (skuList.isEmpty()) {
            activity.horizontalSkuList.visibility = View.GONE
        } else {
            activity.horizontalSkuList.visibility = View.VISIBLE
            activity.horizontalSkuList.setList(skuList)
            activity.horizontalSkuList.setTitle(activity.getString(R.string.sku_recommendations_by))
            activity.horizontalSkuList.setListener(RecommendedSkuClickListener(activity, skuMetadata,supplierName))
        }
    }
}
