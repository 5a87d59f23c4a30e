/*
 * Handles the transaction option in the Schedule section. It always tracks the click first. It
 * then starts a BridaBex transaction for the checklist mode or reopens BridaBex for the reopen
 * mode, each with its own analytics event; other modes do nothing further.
 */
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
        fragment.onlineOrderTracker().trackOnlineOrder("click_transaksi_sekarang")
        when (uiMode) {
            ScheduleUiMode.CHECKLIST_BUTTON -> {
                fragment.eventTracker.logMerchant("click_layout_transaksi_pakai_awan_tempo")
                fragment.startBridaBexTransaction()
            }

            ScheduleUiMode.REOPEN -> {
                fragment.reopenBridaBex()
                fragment.trackEvent("Viewed BridaBex", "", "home_dashboard")
            }

            else -> {}
        }
    }
}
