/*
 * Only delegates to the fragment's reopenBridaBex. It serves as the pendingAction for the REOPEN
 * mode.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles the reopen action.
 */
class ReopenDashboardAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.reopenBridaBex()
    }
}
