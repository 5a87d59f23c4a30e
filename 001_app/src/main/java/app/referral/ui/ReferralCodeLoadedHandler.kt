package app.referral.ui

import androidx.lifecycle.c0_2

class ReferralCodeLoadedHandler(private val viewModel: ReferralCodeOnboardViewModel,
                                private val resultLiveData: c0_2<String>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Loading stops on success and failure alike.
        viewModel.loadingLiveData.k(false)

        // Only a non-empty store code is published, and only on success.
        if (success && viewModel.remoteConfig.storeCode.isNotEmpty()) {
            resultLiveData.k(viewModel.remoteConfig.storeCode)
        }
    }
}
