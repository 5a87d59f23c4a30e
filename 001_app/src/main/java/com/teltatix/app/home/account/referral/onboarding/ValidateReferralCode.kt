/*
 * Waits 500 ms, then validates the referral code remotely and passes the awaited result to
 * validateResult.
 */
package com.teltatix.app.home.account.referral.onboarding

import kotlinx.coroutines.delay
import app.referral.ui.ReferralCodeOnboardViewModel

fun ReferralCodeOnboardViewModel.validateReferralCode(referralCode: String) =
    launch {
        delay(500)
        validateResult.k(repository.apiService.getValidateReferralCode(referralCode).await())
    }
