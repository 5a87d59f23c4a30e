package loanapproval

import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity
import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog

/**
 * With the location allowed, asks the buyer to confirm the delivery; an order not in delivery
 * gets the plain confirmation and may be closed.
 */
class PermissionGrantedCallback(
    private val activity: LoanWaitingApprovalActivity,
    private val orderId: Int
) : () -> Unit, OrderConfirmationDialog.ConfirmListener {

    override fun invoke() {
        val dialog = OrderConfirmationDialog.Factory.newInstance(
            activity.getString(R.string.text_title_delivery_confirmation),
            activity.getString(R.string.text_wording_delivery_confirmation),
            activity.isNotInDelivery,
            activity.isNotInDelivery,
            this
        )
        activity.confirmationDialog = dialog
        // The permission answer may come after the state is saved. A dialog restored with a
        // recreated screen is replaced, so only the tracked one stays.
        activity.supportFragmentManager.beginTransaction()
            .apply { activity.supportFragmentManager.findFragmentByTag("ListPickerDialog")?.let { remove(it) } }
            .add(dialog, "ListPickerDialog")
            .commitAllowingStateLoss()
        dialog.isShowing = true
    }

    override fun onConfirm() {
        activity.presenter?.confirmDelivery(orderId)
    }
}
