package app.home.handlers

import app.hilt.modules3.ScheduleUiMode
import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles transaction mode selection.
 */
class TransactionModeSelectAction(
    private val fragment: DashboardFragment,
) : (ScheduleUiMode) -> Unit {

    override fun invoke(uiMode: ScheduleUiMode) {
        val f = fragment
        // Tracked for every mode, including the ones the else branch ignores.
        f.onlineOrderTracker().trackOnlineOrder("click_transaksi_sekarang")
        // Only CHECKLIST_BUTTON and REOPEN act. Other modes stop after the tracking above.
        when (uiMode) {
            ScheduleUiMode.CHECKLIST_BUTTON -> {
                f.eventTracker.logMerchant("click_layout_transaksi_pakai_awan_tempo")
                f.startBridaBexTransaction()
            }

            ScheduleUiMode.REOPEN -> {
                f.reopenBridaBex()
                // Unlike CHECKLIST_BUTTON, this event is logged after the action has run.
                f.trackEvent("Viewed BridaBex", "", "home_dashboard")
            }

            else -> {}
        }
    }
}
