/*
 * Click handler for one SKU row. It passes the bound item, plus the host adapter's stockTracked
 * and supplierName read at click time, to the host's listener.
 */
package app.addtocart

import com.teltatix.app.network.model.response.SkuItemByNameResponse

class SkuItemClickAction(
    private val host: SkuListAdapter,
    private val item: SkuItemByNameResponse.DataItem
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        host.listener.onSkuSelected(item, host.stockTracked, host.supplierName)
    }
}
