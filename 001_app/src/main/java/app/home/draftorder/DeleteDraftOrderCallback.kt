/*
 * Handles a finished delete-draft-order request: it reloads the dialog's draft orders, shows a top
 * snackbar with white text on dark green confirming the deletion, then passes orderId and the
 * adapter's current list to the dialog's listener. The response argument is never read. Any
 * exception while building or showing the snackbar is reported through ErrorReporter, and the
 * listener is still called afterwards.
 */
package app.home.draftorder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog
import com.teltatix.app.network.model.response.AwanResponse
import app.reporting.ErrorReporter
import app.util.ColorResolver

/**
 * Callback for handling the success response from the delete draft order API.
 */
class DeleteDraftOrderCallback(
    private val dialog: DraftOrderDialog,
    private val orderId: Int?
) : Function1<AwanResponse?, Unit> {

    override fun invoke(response: AwanResponse?) {
        // The reload comes first and sits outside the try block, so a snackbar failure cannot skip
        // it.
        dialog.loadDraftOrders()
        // Display a success message
        val activity = dialog.requireActivity()
        try {
            val snackBar = TSnackbar.make(
                activity.findViewById(android.R.id.content),
                dialog.getString(R.string.dialog_delete_success_message), -1
            )
            snackBar.d =
                DeleteSnackbarCallback()
            val snackBarView = snackBar.b
            snackBarView.setBackgroundColor(
                ColorResolver.resolve(
                    dialog.requireActivity(), R.color.dark_green
                )
            )
            // A missing or non-TextView snackbar_text view throws here, and the catch below
            // handles it.
            val textView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
            snackBar.d()
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
        }
        // Notify the listener that a draft order has been selected
        dialog.listener?.onDraftOrdersSelected(
            orderId,
            dialog.adapter?.currentList ?: ArrayList()
        )
    }
}
