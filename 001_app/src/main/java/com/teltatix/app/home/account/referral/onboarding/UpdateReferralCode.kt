/*
 * Sends the referral code as an update request and sets liveData to true after the awaited call
 * returns; if the call throws, true is never set.
 */
package com.teltatix.app.home.account.referral.onboarding

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.network.model.request.UpdateReferralCodeRequest
import app.referral.ui.ReferralCodeOnboardViewModel

fun ReferralCodeOnboardViewModel.updateReferralCode(
    referralCode: String,
    liveData: MutableLiveData<Boolean>
) = launch {
    repository.apiService.updateReferralCode(UpdateReferralCodeRequest(referralCode)).await()
    liveData.k(true)
}
