/*
 * Text-change action for the amount field that shows or hides its error message.
 */
package app.kyc.navigation

import android.view.View
import app.binding.KycSubmissionFragmentBinding
import app.common.getTextString
import app.format.CurrencyFormatter

class AmountErrorVisibilityAction(
    private val binding: KycSubmissionFragmentBinding,
): (String) -> Unit {
    override fun invoke(text: String) {
        binding.amount.inputFormEditText.text?.length

        // Empty text leaves the error visibility as it was; otherwise the sanitized amount must
        // lie in 1,000,000..20,000,000 inclusive, so 500,000 shows the error and 1,000,000 hides
        // it.
        binding.amount.inputFormEditText.getTextString().length.takeIf {
            it > 0
        }?.run {
            binding.amount.errorMessageTextView.visibility = binding.amount.inputFormEditText.getTextString().let {
                CurrencyFormatter.sanitize(it).toDouble() in 1_000_000.0..20_000_000.0
            }.let {
                if (it) View.GONE else View.VISIBLE
            }
        }
    }
}
