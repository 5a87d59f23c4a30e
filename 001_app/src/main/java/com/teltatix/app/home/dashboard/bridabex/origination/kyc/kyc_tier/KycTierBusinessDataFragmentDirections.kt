/*
 * Offers one navigation action, an ActionOnlyNavDirections with the
 * actionKycTierBusinessDataFragment id and no arguments.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teltatix.app.R

class KycTierBusinessDataFragmentDirections private constructor() {
    companion object {
        fun actionKycTierBusinessDataFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionKycTierBusinessDataFragment)
    }
}
