/*
 * Behaves the same as LoanButtonEnabler: the text is ignored, and each call sets the confirm
 * button's enabled state from isFormValid(isBankInputVisible).
 */
package promo

import androidx.appcompat.widget.AppCompatButton

import com.teltatix.app.R.id as ViewIds
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity

class LoanButtonRefresher(val activity: LoanConfirmationActivity): (String)-> Unit{
    override fun invoke(text: String) {
        activity.findViewById<AppCompatButton>(ViewIds.button_loan_confirmation)
            .isEnabled = activity.isFormValid(activity.isBankInputVisible)
    }
}
