/*
 * Stores the loan amount text on the fragment, recomputes its draft flag and refreshes the request
 * button.
 */
package app.installment

import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment

internal class LoanAmountTextHandler(
    private val fragment: InstallmentLimitFragment,
) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.loanAmountText = text
        // Becomes true from 4 characters up, so "1500" gives true and "999" false, with null text
        // counted as 0.
        fragment.isDraftLoaded =
            ((fragment.requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount)).text?.length ?: 0) >= 4
        fragment.updateRequestButton()
    }

}
