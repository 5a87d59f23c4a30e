/*
 * Shares the WhatsApp message string through shareTxt with the given phone number. A null number
 * throws at the non-null assertion.
 */
package app.referral.ui

import com.teltatix.app.R
import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity
import links.shareTxt

class WhatsAppMessageHandler(private val activity: ReferralCodeOnboardActivity) : (String?) -> Unit {
    override fun invoke(phoneNumber: String?) {
        shareTxt(phoneNumber!!, activity, R.string.whats_app_message)
    }
}
