/*
 * Recomputes whether the confirmation button is enabled each time it is called. The EDC number
 * argument is ignored, and isSubmitEnabled(isBankInputEditable) alone decides.
 */
package app.loan.edc

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R.id as ViewIds
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity

class LoanEdcButtonUpdater(private val activity: LoanEdcConfirmationActivity) : (String) -> Unit {

    override fun invoke(edcNumber: String) {
        activity.findViewById<AppCompatButton>(ViewIds.button_loan_confirmation).isEnabled = activity.isSubmitEnabled(activity.isBankInputEditable)
    }
}
