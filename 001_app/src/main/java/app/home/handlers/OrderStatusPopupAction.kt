/*
 * Runs a deferred order step for a loan details snapshot. It first works out a schedule time from
 * now using the fragment's holidays. If an online order exists with the NON_AWAN_TEMPO payment
 * method, it shows a cancel order dialog carrying that order id and time. Otherwise it shows the
 * mandatory online order screen when the snapshot requires it, or schedules an order for the
 * computed time.
 */
package app.home.handlers

import com.teltatix.app.custom.dialog.DialogWithImage
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel
import com.teltatix.app.R
import app.schedule.HolidayScheduler
import java.util.Calendar

/**
 * Handles order status popup selection (change payment method popup).
 */
class OrderStatusPopupAction(
    private val fragment: DashboardFragment,
    private val loanDetails: LastLoanDetailsSaverModel,
) : () -> Unit {

    override fun invoke() {
        // Computed for every branch, but only the dialog and scheduling branches use it.
        val scheduledTime = HolidayScheduler(fragment.holidays).scheduleDate(Calendar.getInstance().time).time
        // hasOnlineOrder is nullable, and null counts as no online order.
        if (loanDetails.hasOnlineOrder == true && loanDetails.paymentMethodOnlineOrder == "NON_AWAN_TEMPO") {
            val orderId = loanDetails.orderId
            fragment.trackEvent("Viewed Change Payment Method Popup", "", "")
            // No dialog is shown when the fragment has no activity.
            fragment.activity?.supportFragmentManager?.let {
                DialogWithImage.Factory.newInstance(
                    fragment.getString(R.string.text_title_popup_cancel_order_dashboard),
                    fragment.getString(R.string.text_wording_popup_cancel_order_dashboard),
                    fragment.getString(R.string.no),
                    fragment.getString(R.string.ya_yes),
                    null,
                    CancelOrderDialogListener(fragment, orderId, scheduledTime)
                ).show(it)
            }
        } else if (loanDetails.showOnlineOrderMandatory) {
            fragment.showMandatoryOnlineOrder()
        } else {
            // Scheduling reads the fragment's current details instead of the snapshot, so the two
            // can differ if the details were replaced after this action was created.
            val currentDetails = fragment.lastLoanDetails
            fragment.presenter?.scheduleOrder(
                currentDetails.scheduleId,
                scheduledTime,
                currentDetails.isBridaBexUser,
                fragment.localDatabase
            )
        }
    }
}
