/*
 * Sets the fragment's sales code flag from whether the given code is non-empty, then refreshes the
 * request button.
 */
package app.installment

import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment

class LoanInputEnabledUpdater(
    private val fragment: InstallmentLimitFragment,
) : (String) -> Unit {
  override fun invoke(salesCode: String) {
      fragment.isSalesCodeFilled = salesCode.isNotEmpty()
      fragment.updateRequestButton()
  }
}
