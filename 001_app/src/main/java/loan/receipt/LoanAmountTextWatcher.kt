/*
 * Keeps the loan-amount field showing "Rp " followed by a locale-grouped number while the user
 * types, and refreshes the activity's agreement flag and submit button. On each change it detaches
 * itself, rewrites the text, puts the cursor at the end and reattaches. This stops its own setText
 * calls from firing it again.
 */
package loan.receipt

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity
import java.text.NumberFormat
import java.util.Locale

class LoanAmountTextWatcher(private val activity: ReceiptUploadActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Detaching before any setText keeps afterTextChanged from calling itself again.
        // Reattaching at the end must happen on both branches.
        activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).removeTextChangedListener(this)
        // If the prefix was deleted, the field is reset to just "Rp " with the cursor at the end.
        // This branch leaves the submit button state unchanged.
        if (!editable.toString().startsWith("Rp ")) {
            activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).setText("Rp ")
            Selection.setSelection(
                activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).text,
                activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).text
                    ?.length ?: 0)
        } else {
            if ((activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).text?.length ?: 0) > 0) {
                activity.isAgreementChecked = true
                activity.updateSubmitButtonState()
            } else {
                activity.isAgreementChecked = false
                activity.updateSubmitButtonState()
            }
            // The grouping mark depends on the device locale. In a locale that groups with ',',
            // 15000 is shown as "15,000".
            val numberFormat = NumberFormat.getInstance(Locale.getDefault())
            // Strips the prefix and '.' and ',' separators, then regroups with the default locale. For
            // example "Rp 1.5000" becomes "15000", then "Rp 15.000" where '.' is the grouping
            // mark.
            var amount = editable.toString().replace("Rp ", "").replace(".", "").replace(",", "")
            // When only the prefix is left, amount stays empty and the field becomes "Rp ".
            if (amount.isNotEmpty()) {
                amount = numberFormat.format(amount.toDouble())
            }
            activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).setText("Rp $amount")
            // After replacing the text, the cursor is moved to the end so typing continues after
            // the last digit.
            activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).setSelection(
                activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).text
                    ?.length ?: 0)
        }
        activity.findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).addTextChangedListener(this)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
