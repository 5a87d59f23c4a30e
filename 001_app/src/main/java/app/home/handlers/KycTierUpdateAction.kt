/*
 * Re-runs the presenter's merchant state check with values from the fragment's last loan details,
 * passing false as the fourth argument. It does nothing when the fragment has no context or no
 * presenter.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles KYC tier update action.
 */
class KycTierUpdateAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.context != null) {
            val loanDetails = fragment.lastLoanDetails
            fragment.presenter?.showMerchantState(
                loanDetails.supplierIsActive,
                loanDetails.hasUserAppliedForTwoStepKyc,
                loanDetails.isEligibleForKycTier,
                false
            )
        }
    }
}
