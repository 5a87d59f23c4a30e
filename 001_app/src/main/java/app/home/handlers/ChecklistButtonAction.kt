/*
 * Records a Viewed BridaBex event for the checklist button, then asks the fragment to start the
 * BridaBex transaction.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles checklist button click.
 */
class ChecklistButtonAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.trackEvent("Viewed BridaBex", "", "checklist_button")
        fragment.startBridaBexTransaction()
    }
}
