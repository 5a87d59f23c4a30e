package loanapproval

import app.base.BaseView

/**
 * The waiting-approval screen. onLoadFailed shows the blocking progress dialog and onBackToHome
 * hides it; scheduleDialogDismiss closes the delivery confirmation once it is sent.
 */
interface LoanWaitingApprovalView : BaseView {
    fun onLoadFailed()
    fun onBackToHome()
    fun scheduleDialogDismiss()
}
