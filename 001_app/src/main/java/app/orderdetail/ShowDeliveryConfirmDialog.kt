/*
 * Builds the delivery confirmation dialog with DeliveryConfirmListener as its confirm handler,
 * stores it in the activity's confirmationDialog, and shows it by adding it through the fragment
 * manager.
 */
package app.orderdetail

import com.teltatix.app.R
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog

class ShowDeliveryConfirmDialog(val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke(): Unit {
        activity.confirmationDialog = OrderConfirmationDialog.Factory.newInstance(
            activity.getString(R.string.text_title_delivery_confirmation),
            activity.getString(R.string.text_wording_delivery_confirmation),
            false,
            true,
            DeliveryConfirmListener(activity)
        )
        // The activity property is read back into a local so the null check can smart-cast it.
        val dialog = activity.confirmationDialog
        if (dialog != null) {
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, "ListPickerDialog")
                .commitAllowingStateLoss()
            // The flag is set right after the add is scheduled, not when the dialog actually
            // appears.
            dialog.isShowing = true
        }
    }
}
