/*
 * Passes the Schedule section's onDone callback straight to the fragment's dashboard refresh.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles dashboard refresh action.
 */
class DashboardRefreshAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.refreshDashboard()
    }
}
