package app.loan.edc

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R.id as ViewIds
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity

/**
 * Same as the updater: the EDC number is unused, and only isSubmitEnabled decides enablement.
 */
class LoanEdcButtonRefresher(private val activity: LoanEdcConfirmationActivity) : (String) -> Unit {
    override fun invoke(edcNumber: String) {
        activity.findViewById<AppCompatButton>(ViewIds.button_loan_confirmation).isEnabled = activity.isSubmitEnabled(activity.isBankInputEditable)
    }
}
