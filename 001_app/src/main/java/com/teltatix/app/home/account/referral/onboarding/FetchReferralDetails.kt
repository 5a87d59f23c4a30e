/*
 * Launches a request for referral details and passes the awaited response to referralDetails.
 */
package com.teltatix.app.home.account.referral.onboarding

import app.referral.ui.ReferralCodeOnboardViewModel

fun ReferralCodeOnboardViewModel.fetchReferralDetails() = launch {
    referralDetails.k(repository.apiService.getReferralDetails().await())
}
