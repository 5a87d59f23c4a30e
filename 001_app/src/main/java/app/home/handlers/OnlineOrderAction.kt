/*
 * Asks the presenter to fetch draft orders for a new order. It passes the stored onboarding-shown
 * preference (false when unset), the supplier id and the fragment's online order flag.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles online order creation action.
 */
class OnlineOrderAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.presenter?.fetchDraftOrders(
            fragment.preferences.preferences.getBoolean("onlineOrderOnboardShow", false),
            "new_order",
            fragment.lastLoanDetails.supplierId,
            fragment.onlineOrderFlag
        )
    }
}
