/*
 * A click callback that records two analytics events under the current screen name, then asks the
 * presenter to fetch draft orders for SKU discounts.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

internal class OpenActiveOrderAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        fragment.trackEvent("Viewed Active Order", "", fragment.screenName)
        fragment.trackEvent(
            "Clicked Lihat Semua on homepage AwanToko when item have a SKU discount",
            "",
            fragment.screenName
        )

        // The onboarding preference reads as false when unset; a null presenter skips the fetch,
        // but the two events above are still sent.
        fragment.presenter?.fetchDraftOrders(
            skuDiscounts = fragment.preferences.preferences
                .getBoolean("onlineOrderOnboardShow", false),
            argument = "sku_discounts",
            supplierId = fragment.lastLoanDetails.supplierId,
            eligibleForImmediateDisbursed = fragment.onlineOrderFlag
        )
    }
}
