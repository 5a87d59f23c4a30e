/*
 * Starts the tempo cloud screen at the given KYC step, passing eligibility as an extra. It then
 * finishes the launching screen, but only when the context is an Activity.
 */
package app.bridabex

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.image.Navigator

class OpenTempoKycAction(private val context: Context, private val kycStep: Int, private val isEligible: Boolean) : () -> Unit {
    override fun invoke() {
        val intent: Intent = Navigator.intents.tempoCloudIntent(context, kycStep)
            .putExtra("is_eligible_for_kyc_tier", isEligible)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
