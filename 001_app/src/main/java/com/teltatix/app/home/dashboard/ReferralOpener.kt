/*
 * Opens referral code onboarding from the dashboard fragment.
 */
package com.teltatix.app.home.dashboard

import android.content.Intent
import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity

class ReferralOpener(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        // A null context, as on a detached fragment, makes the click a silent no-op.
        fragment.context?.let { context ->
            fragment.startActivity(Intent(context, ReferralCodeOnboardActivity::class.java))
        }
    }
}
