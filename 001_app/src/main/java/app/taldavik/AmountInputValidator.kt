/*
 * Validates the amount text as it changes. It reports whether the text is usable through
 * activity.amountFilled and stores the sanitized digits in activity.source. Text that passes
 * AmountChecks is sanitized, parsed, and must lie between 0 and 500,000,000; a value outside that
 * range shows the field's error text.
 */
package app.taldavik

import app.binding.ActivityApplyForKycBinding
import app.validation.AmountChecks
import app.format.CurrencyFormatter
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity

internal class AmountInputValidator(
    private val binding:   ActivityApplyForKycBinding,
    private val activity:  ApplyForKycTierActivity
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        if (AmountChecks.isValidAmount(value)) {
            val amount = CurrencyFormatter.sanitize(value).toDouble()
            // The range is closed, so 5.0E8 itself is accepted and 500000001 is rejected.
            if (amount !in 0.0..5.0E8) {
                binding.amountInputField.setErrorText(activity.getString(R.string.amount_error_message))
                activity.amountFilled.value = false
            } else {
                // The amount goes on as its digits; the flag then tracks only whether the text is
                // non-empty.
                activity.source = CurrencyFormatter.sanitize(value)
                activity.amountFilled.value = value.isNotEmpty()
                binding.amountInputField.hideErrorText()
            }
        } else {
            // The format check has already failed here, so the flag simply takes that check's
            // result again and the error text is left unchanged.
            activity.amountFilled.value = AmountChecks.isValidAmount(value)
        }
    }
}
