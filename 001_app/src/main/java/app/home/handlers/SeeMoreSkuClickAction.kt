/*
 * Handles the see-more click on the recommendations by logging it and asking the presenter for
 * draft orders of the given SKU, passing true for the flag.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.network.model.response.SkuItemByNameResponse

internal class SeeMoreSkuClickAction(
    private val fragment: DashboardFragment,
    private val supplierId: String
) : (SkuItemByNameResponse.DataItem, SkuItemByNameResponse.Metadata?) -> Unit {
    override fun invoke(
        sku: SkuItemByNameResponse.DataItem,
        metadata: SkuItemByNameResponse.Metadata?
    ) {
        DashboardFragment.logClick(fragment, "Clicked on Lihat Rekomendasi Lainnya on Home Page")
        // With a null presenter nothing is fetched, but the click is still logged.
        fragment.presenter?.let { OrderPresenter.fetchSkuDraftOrders(it, supplierId, sku, true, metadata) }
    }
}
