package app.loan.edc

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R.id as ViewIds
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity

/**
 * Same as the updater: the EDC number is unused, and only confirmationState decides enablement.
 */
class LoanEdcButtonRefresher(private val activity: LoanEdcConfirmationActivity) : (String) -> Unit {
    override fun invoke(edcNumber: String) {
        (activity.findCachedViewById(ViewIds.button_loan_confirmation) as AppCompatButton).isEnabled = activity.enableConfirmButton(activity.confirmationState)
    }
}
