package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles the "belanja pada tanggal ini" action.
 */
class BelanjaDateClickAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    /**
     * Analytics only, with no navigation. It is the pendingAction for UI modes that have no
     * action of their own.
     */
    override fun invoke() {
        fragment.onlineOrderTracker().trackOnlineOrder("belanja_pada_tanggal_Ini")
        fragment.trackEvent("Viewed BridaBex", "", "checklist_button")
    }
}
