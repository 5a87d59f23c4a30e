/*
 * Used as a String-taking function that ignores its text. Each call re-checks the form and enables
 * the confirm button only when isFormValid passes for the current bank-input visibility.
 */
package promo

import androidx.appcompat.widget.AppCompatButton

import com.teltatix.app.R.id as ViewIds
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity

class LoanButtonEnabler(val activity: LoanConfirmationActivity) : (String) -> Unit {
        override fun invoke(text: String) {
            activity.findViewById<AppCompatButton>(ViewIds.button_loan_confirmation)
                .isEnabled = activity.isFormValid(activity.isBankInputVisible)
        }
    }
