/*
 * Starts a server check of the referral code when the user submits non-empty text.
 */
package app.injection

import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity

class ReferralSubmitHandler(private val activity: MerchantProfileDataActivity) : (String) -> Unit {
    override fun invoke(currentText: String) {
        // Empty input starts no request, so the field keeps its current marks.
        if (currentText.isNotEmpty()) {
            activity.viewModel.run { executeRoutine { validateReferralCodeCoroutine(currentText) } }
        }
    }
}
