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
        val f = fragment
        val d = f.lastLoanDetails
        when (uiMode) {
            ScheduleUiMode.CHECKLIST_BUTTON -> {
                f.handleOrderStatus(
                    orderStatus = d.orderStatus,
                    pendingAction = ChecklistButtonAction(f)
                )
            }

            ScheduleUiMode.REOPEN -> {
                f.handleOrderStatus(
                    orderStatus = d.orderStatus,
                    pendingAction = ReopenDashboardAction(f)
                )
            }

            // Skips handleOrderStatus and schedules with the date passed in, not a
            // holiday-adjusted one.
            ScheduleUiMode.SELANJUTNYA -> {
                if (d.showOnlineOrderMandatory) {
                    f.showMandatoryOnlineOrder()
                } else {
                    f.presenter?.scheduleOrder(
                        d.scheduleId,
                        date,
                        d.isBridaBexUser,
                        f.localDatabase
                    )
                }
            }

            ScheduleUiMode.NEW_ORDER -> {
                f.handleOrderStatus(
                    orderStatus = d.orderStatus,
                    pendingAction = ShowOnlineOrderMandatoryAction(f, d)
                )
            }

            // Hands over the snapshot d taken at the start of this call.
            ScheduleUiMode.CREATE_ORDER -> {
                f.handleOrderStatus(
                    orderStatus = d.orderStatus,
                    pendingAction = OrderStatusPopupAction(f, d)
                )
            }

            // Unlisted modes use the date-click action.
            else -> {
                f.handleOrderStatus(
                    orderStatus = d.orderStatus,
                    pendingAction = BelanjaDateClickAction(f)
                )
            }
        }
    }
}
