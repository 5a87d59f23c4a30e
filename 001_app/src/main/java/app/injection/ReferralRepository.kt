/*
 * Passes referral code checks straight through to the network service.
 */
package app.injection

import com.teltatix.app.network.AwanNetworkService

class ReferralRepository(val networkService: AwanNetworkService) {
        /**
         * Returns whatever the service returns; the caller calls `await()` on it.
         */
        fun getValidateReferralCode(referralCode: String) = this.networkService.run { getValidateReferralCode(referralCode) }
}
