package app.kyc.origination

import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity

class TempoSelectionUpdater(private val activity: BridaBexActivity) : (String) -> Unit {
    /**
     * Stores the credit-limit text before the submit button is re-evaluated.
     */
    override fun invoke(creditLimitText: String) {
        activity.creditLimitText = creditLimitText
        activity.updateSubmitButtonState()
    }
}
