/*
 * Handles a boolean fetch result: the view model's loading flag is always cleared, and the
 * configured support phone number goes to liveData only when the result is true and the number is
 * not empty.
 */
package com.teltatix.app.home.account.referral.onboarding

import androidx.lifecycle.MutableLiveData
import app.referral.ui.ReferralCodeOnboardViewModel

class FetchSupportPhoneNumberHandler(
    private val viewModel: ReferralCodeOnboardViewModel,
    private val liveData: MutableLiveData<String>
) :
    Function1<Boolean, Unit> {
    override fun invoke(response: Boolean) {
        viewModel.isLoading.k(false)
        if (response && viewModel.config.supportPhoneNumber.isNotEmpty()) {
            liveData.k(viewModel.config.supportPhoneNumber)
        }
    }
}
