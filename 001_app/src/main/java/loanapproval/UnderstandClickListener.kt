package loanapproval

import android.view.View
import com.teltatix.app.network.model.response.OrderStatus
import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity

/**
 * "I understand": an order in delivery asks for the delivery confirmation again; any other order
 * goes back home.
 */
class UnderstandClickListener(
    private val activity: LoanWaitingApprovalActivity,
    private val orderId: Int,
    private val orderStatus: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (orderId != -1 && orderStatus == OrderStatus.IN_DELIVERY.name) {
            PermissionCheckAgainCallback(activity, orderId).invoke()
            return
        }
        activity.helper?.let { activity.startActivity(it.createHomeIntent(activity)) }
        activity.finish()
    }
}
