/*
 * Reacts to the confirm and cancel buttons of a DialogWithImage; both log an analytics event with
 * the answer, and confirm also asks the presenter to cancel and recreate an order.
 */
package app.home.handlers

import com.teltatix.app.custom.dialog.DialogWithImage
import com.teltatix.app.home.dashboard.DashboardFragment
import java.util.Date

internal class CancelOrderDialogListener(
    private val fragment: DashboardFragment,
    private val orderId: Int?,
    private val date: Date?
) : DialogWithImage.ResultListener {
    override fun onConfirm() {
        fragment.trackEvent("Clicked Change Payment Method Popup", "", "yes")
        // A null orderId or a null presenter skips the request, though the yes event above is
        // still tracked.
        orderId?.let { id ->
            fragment.presenter?.cancelAndCreateOrder(
                orderId = id,
                selectedDate = date,
                scheduleId = fragment.lastLoanDetails.scheduleId,
                isBridaBex = fragment.lastLoanDetails.isBridaBexUser,
                database = fragment.localDatabase
            )
        }
    }

    override fun onCancel() {
        fragment.trackEvent("Clicked Change Payment Method Popup", "", "cancel")
    }
}
