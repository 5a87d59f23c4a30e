/*
 * Watches a text field and, after each change, marks the fragment's sales code as filled when the
 * text is non-empty, then refreshes the request button.
 */
package app.installment

import android.text.Editable
import android.text.TextWatcher
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment

internal class LoanAmountTextWatcher(
    private val fragment: InstallmentLimitFragment,
) : TextWatcher {

  override fun afterTextChanged(editable: Editable?) {
    if (editable.toString().isNotEmpty()) {
        fragment.isSalesCodeFilled = true
        fragment.updateRequestButton()
    } else {
        fragment.isSalesCodeFilled = false
        fragment.updateRequestButton()
    }
  }

  /**
   * Only the after-change callback does any work, and the other two are empty.
   */
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
