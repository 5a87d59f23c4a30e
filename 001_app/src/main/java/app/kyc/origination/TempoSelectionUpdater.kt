package app.kyc.origination

import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity

class TempoSelectionUpdater(private val activity: BridaBexActivity) : (String) -> Unit {
    /**
     * Stores the selected key as the supplier address before the submit button is re-evaluated.
     */
    override fun invoke(key: String) {
        activity.supplierAddress = key
        activity.updateSubmitButtonState()
    }
}
