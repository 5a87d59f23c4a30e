/*
 * Handles a tap on the BridaBex card by tracking it and choosing one destination from the
 * fragment's last loan details. The branches are checked in order: KYC tier eligibility takes
 * precedence over onboarding status, which takes precedence over reapply state. Anything left
 * shows the loan application status. Every branch that launches something needs an attached
 * context and does nothing without one.
 */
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

    override fun invoke() {
        fragment.trackEvent("View BridaBex Card in Homepage", "", "Login")
        // Eligibility is nullable, and only an explicit true takes this branch.
        if (fragment.lastLoanDetails.isEligibleForKycTier == true) {
            fragment.context?.let {
                fragment.startActivity(
                    Navigator.intents.submitKycTierIntent(
                        it,
                        fragment.lastLoanDetails.requestedAmount,
                        fragment.lastLoanDetails.lineOfCreditApplicationId
                    )
                )
            }
        } else if (fragment.lastLoanDetails.onBoardingStatus == "PERSONAL_DATA") {
            fragment.context?.let {
                val status = fragment.lastLoanDetails.onBoardingStatus.toString()
                // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when
                // that lifecycle ends. The context and status are captured before launch.
                fragment.lifecycleScope.launch { TorvaRexCoroutine(fragment, it, status)(this) }
            }
        } else if (fragment.lastLoanDetails.canReapply && !fragment.lastLoanDetails.newUser) {
            fragment.context?.let {
                fragment.startActivity(
                    Intent(it, BridaBexActivity::class.java).putExtra(
                        "status", "renewal"
                    )
                )
            }
        } else if (fragment.lastLoanDetails.canReapply && fragment.lastLoanDetails.newUser) {
            fragment.context?.let {
                val changeLoanLimitIntent = Intent(it, ChangeLoanLimitActivity::class.java)
                changeLoanLimitIntent.putExtra("status", "SUBMITTED")
                fragment.startActivity(changeLoanLimitIntent)
            }
        } else {
            fragment.showLoanApplicationStatus()
        }
    }
}
