/*
 * Handles the answer from a two-button warning dialog. Confirming runs the stored callback.
 * Declining only redraws every row of the activity's order item adapter, when one is set.
 */
package app.cart.listeners

import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

class DialogConfirmListener(
    private val callback: () -> Unit,
    private val activity: FinalCartActivity
) : WarningDialogWithDoubleButton.ResultCallback {
    override fun onResult(isConfirmed: Boolean) {
        when(isConfirmed) {
            true -> callback()
            else -> activity.orderItemAdapter?.notifyDataSetChanged()
        }
    }
}
