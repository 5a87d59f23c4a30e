/*
 * Shows the mandatory online order screen only when the loan details snapshot it was built with
 * requires it. Otherwise invoking it has no effect.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel

/**
 * Handles show online order mandatory action.
 */
class ShowOnlineOrderMandatoryAction(
    private val fragment: DashboardFragment,
    private val loanDetails: LastLoanDetailsSaverModel,
) : () -> Unit {

    override fun invoke() {
        if (loanDetails.showOnlineOrderMandatory) {
            fragment.showMandatoryOnlineOrder()
        }
    }
}
