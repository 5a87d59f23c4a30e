/*
 * Sets the fragment's online order flag and turns on the home refresh indicator. OnlineOrderAction
 * later passes this flag to fetchDraftOrders.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Sets the dashboard's online order flag.
 */
class DashboardFlagAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.onlineOrderFlag = true
        fragment.homeCallback.setRefreshing(true)
    }
}
