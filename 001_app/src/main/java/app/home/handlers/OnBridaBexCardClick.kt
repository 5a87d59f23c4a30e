package app.home.handlers

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.image.Navigator
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity
import kotlinx.coroutines.launch

/**
 * Handles BridaBex card click in dashboard.
 */
class OnBridaBexCardClick(
    private val fragment: DashboardFragment,
) : () -> Unit {

    /**
     * Branches are tried in order, so KYC tier eligibility wins over onboarding status and the
     * reapply checks, and at most one screen opens per click.
     */
    override fun invoke() {
        val f = fragment
        // The event is tracked even when the fragment has no context and nothing is opened.
        f.trackEvent("View BridaBex Card in Homepage", "", "Login")
        // `== true` counts a null eligibility flag as not eligible.
        if (f.lastLoanDetails.isEligibleForKycTier == true) {
            f.context?.let {
                f.startActivity(
                    Navigator.intents.submitKycTierIntent(
                        it,
                        f.lastLoanDetails.requestedAmount,
                        f.lastLoanDetails.lineOfCreditApplicationId
                    )
                )
            }
        } else if (f.lastLoanDetails.onBoardingStatus == "PERSONAL_DATA") {
            f.context?.let {
                val status = f.lastLoanDetails.onBoardingStatus.toString()
                // Launched in lifecycleScope, so the navigation is cancelled if the fragment's
                // lifecycle is destroyed.
                f.lifecycleScope.launch { TorvaRexCoroutine(f, it, status)(this) }
            }
        } else if (f.lastLoanDetails.canReapply && !f.lastLoanDetails.newUser) {
            f.context?.let {
                f.startActivity(
                    Intent(it, BridaBexActivity::class.java).putExtra(
                        "status", "renewal"
                    )
                )
            }
        } else if (f.lastLoanDetails.canReapply && f.lastLoanDetails.newUser) {
            f.context?.let {
                val changeLoanLimitIntent = Intent(it, ChangeLoanLimitActivity::class.java)
                changeLoanLimitIntent.putExtra("status", "SUBMITTED")
                f.startActivity(changeLoanLimitIntent)
            }
        } else {
            // Fallback for every other case, including when canReapply is false.
            f.showLoanApplicationStatus()
        }
    }
}
