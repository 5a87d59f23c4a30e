package loanapproval

import app.base.BaseView

/**
 * The waiting-approval screen. showConfirmProgress shows the blocking progress dialog and
 * hideConfirmProgress hides it; scheduleDialogDismiss closes the delivery confirmation once it is
 * sent.
 */
interface LoanWaitingApprovalView : BaseView {
    fun showConfirmProgress()
    fun hideConfirmProgress()
    fun scheduleDialogDismiss()
}
