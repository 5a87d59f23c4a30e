package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles checklist button click.
 */
class ChecklistButtonAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        val f = fragment
        // Tracked with the "checklist_button" source before the transaction starts.
        f.trackEvent("Viewed BridaBex", "", "checklist_button")
        f.startBridaBexTransaction()
    }
}
