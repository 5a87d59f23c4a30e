package loanapproval

import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity

/** The location was not allowed yet: asks again, with the same two answers. */
class PermissionCheckAgainCallback(
    private val activity: LoanWaitingApprovalActivity,
    private val orderId: Int
) : () -> Unit {
    override fun invoke() {
        activity.requestLocationPermission(
            PermissionGrantedCallback(activity, orderId),
            PermissionCheckAgainCallback(activity, orderId)
        )
    }
}
