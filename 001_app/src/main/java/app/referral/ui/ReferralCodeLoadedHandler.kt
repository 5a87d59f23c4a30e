/*
 * Callback for a finished load that always hides the spinner first. It then posts the remote
 * config support number only on success with a non-empty number.
 */
package app.referral.ui

import androidx.lifecycle.MutableLiveData

class ReferralCodeLoadedHandler(private val viewModel: ReferralCodeOnboardViewModel,
                                private val resultLiveData: MutableLiveData<String>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        viewModel.spinnerVisible.postValue(false)

        if (success && viewModel.remoteConfig.affiliateSupportPhoneNumber.isNotEmpty()) {
            resultLiveData.postValue(viewModel.remoteConfig.affiliateSupportPhoneNumber)
        }
    }
}
