package navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse

/**
 * Opens the supplier choice for an online order with the extras SelectSupplierActivity reads;
 * an orderId of -1 means there is no current order to cancel first.
 */
fun Context.navigateIntent(
    draftOrderList: ArrayList<OrderDraftResponse.DataItem>? = null,
    orderId: Int = -1,
    eligibleForImmediateDisbursed: Boolean = false
): Intent = Intent(this, SelectSupplierActivity::class.java).apply {
    putExtra("orderId", orderId)
    putExtra("eligible_for_immediate_disbursed", eligibleForImmediateDisbursed)
    draftOrderList?.let { putParcelableArrayListExtra("draftOrderList", it as ArrayList<out Parcelable>) }
}
