/*
 * Provides the single navigation action out of the submission complete screen. It carries no
 * arguments, so its argument Bundle is empty.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teltatix.app.R

class KycTierSubmissionCompleteFragmentDirections private constructor() {
  public companion object {
    public fun actionKycSubmissionCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionKycSubmissionCompleteFragment)
  }
}
