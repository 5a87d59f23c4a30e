/*
 * Chooses where a KYC upgrade request leads, based on the fragment's last loan details. The
 * conditions are checked in order and the first match wins; anything unmatched opens the loan
 * limit change screen with status SUBMITTED.
 */
package app.home.handlers

import android.content.ContextWrapper
import android.content.Intent
import app.image.Navigator
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity

/**
 * Handles KYC upgrade action.
 */
class KycUpgradeAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        val isTwoStep = fragment.lastLoanDetails.hasUserAppliedForTwoStepKyc
        val isKycTier = fragment.lastLoanDetails.isEligibleForKycTier
        val obStatus = fragment.lastLoanDetails.onBoardingStatus
        // Example: isTwoStep is null, isKycTier is true and obStatus is KYC_SUBMISSION, which
        // opens the KYC tier screen. The == true checks treat null the same as false.
        when {
            isTwoStep == true -> fragment.showLoanApplicationStatus()
            isKycTier == true -> {
                fragment.context?.let {
                    // The context must be a ContextWrapper for this cast to succeed.
                    fragment.startActivity(Navigator.intents.kycTierIntent(it as ContextWrapper, "UPGRADE"))
                }
            }

            obStatus == "KYC_SUBMISSION" -> fragment.showLoanApplicationStatus()
            else -> {
                // requireContext is used here, so this branch needs the fragment to be attached.
                val intent = Intent(fragment.requireContext(), ChangeLoanLimitActivity::class.java)
                intent.putExtra("status", "SUBMITTED")
                fragment.startActivity(intent)
            }
        }
    }
}
