/*
 * Handles a click on a recommended SKU by logging it and asking the presenter for that SKU's draft
 * orders, passing false where SeeMoreSkuClickAction passes true.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.network.model.response.SkuItemByNameResponse

internal class RecommendedSkuClickAction(
    private val fragment: DashboardFragment,
    private val supplierId: String
) : (SkuItemByNameResponse.DataItem, SkuItemByNameResponse.Metadata?) -> Unit {
    override fun invoke(
        sku: SkuItemByNameResponse.DataItem,
        metadata: SkuItemByNameResponse.Metadata?
    ) {
        DashboardFragment.logClick(fragment, "Clicked on Recommended SKU on Home Page")
        // With a null presenter nothing is fetched, but the click is still logged.
        fragment.presenter?.let { OrderPresenter.fetchSkuDraftOrders(it, supplierId, sku, false, metadata) }
    }
}
