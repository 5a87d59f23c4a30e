/*
 * Routes a date picked in the Schedule section according to its UI mode. The fragment's
 * lastLoanDetails is read once per call. For most modes, the order status is handed to
 * handleOrderStatus together with a pendingAction chosen for that mode, and the fragment decides
 * whether and when that action runs. Only SELANJUTNYA acts directly: it either shows the mandatory
 * online order screen or asks the presenter to schedule an order on the picked date.
 */
package app.home.handlers

import app.hilt.modules3.ScheduleUiMode
import com.teltatix.app.home.dashboard.DashboardFragment
import java.util.Date

/**
 * Handles dashboard UI mode selection.
 */
class DashboardUiModeAction(
    private val fragment: DashboardFragment,
) : (ScheduleUiMode, Date) -> Unit {

    override fun invoke(uiMode: ScheduleUiMode, date: Date) {
        // Read once, so every branch and the actions built from it see the same details even if
        // the fragment replaces them during this call.
        val loanDetails = fragment.lastLoanDetails
        when (uiMode) {
            ScheduleUiMode.CHECKLIST_BUTTON -> {
                fragment.handleOrderStatus(
                    orderStatus = loanDetails.orderStatus,
                    pendingAction = ChecklistButtonAction(fragment)
                )
            }

            ScheduleUiMode.REOPEN -> {
                fragment.handleOrderStatus(
                    orderStatus = loanDetails.orderStatus,
                    pendingAction = ReopenDashboardAction(fragment)
                )
            }

            ScheduleUiMode.SELANJUTNYA -> {
                if (loanDetails.showOnlineOrderMandatory) {
                    fragment.showMandatoryOnlineOrder()
                } else {
                    // The presenter is nullable, so nothing is scheduled when it is absent. The
                    // picked date is used as given here, whereas OrderStatusPopupAction works out
                    // its own date.
                    fragment.presenter?.scheduleOrder(
                        loanDetails.scheduleId,
                        date,
                        loanDetails.isBridaBexUser,
                        fragment.localDatabase
                    )
                }
            }

            ScheduleUiMode.NEW_ORDER -> {
                fragment.handleOrderStatus(
                    orderStatus = loanDetails.orderStatus,
                    pendingAction = ShowOnlineOrderMandatoryAction(fragment, loanDetails)
                )
            }

            // Hands over the snapshot loanDetails taken at the start of this call.
            ScheduleUiMode.CREATE_ORDER -> {
                fragment.handleOrderStatus(
                    orderStatus = loanDetails.orderStatus,
                    pendingAction = OrderStatusPopupAction(fragment, loanDetails)
                )
            }

            // Unlisted modes use the date-click action.
            else -> {
                fragment.handleOrderStatus(
                    orderStatus = loanDetails.orderStatus,
                    pendingAction = BelanjaDateClickAction(fragment)
                )
            }
        }
    }
}
