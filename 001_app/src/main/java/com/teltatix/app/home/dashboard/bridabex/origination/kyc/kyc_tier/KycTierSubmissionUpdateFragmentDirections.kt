/*
 * Holds the argument-free navigation action for leaving the KYC submission update screen. The
 * private constructor leaves the companion factory as the only entry point.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teltatix.app.R

class KycTierSubmissionUpdateFragmentDirections private constructor() {
  companion object {
    fun actionKycSubmissionUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionKycSubmissionUpdateFragment)
  }
}
