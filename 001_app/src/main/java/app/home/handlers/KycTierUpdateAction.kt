package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles KYC tier update action.
 */
class KycTierUpdateAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        val f = fragment
        // Does nothing when the fragment is detached. A null presenter also makes this a no-op.
        if (f.context != null) {
            val d = f.lastLoanDetails
            f.presenter?.showMerchantState(
                d.supplierIsActive,
                d.hasUserAppliedForTwoStepKyc,
                d.isEligibleForKycTier,
                false
            )
        }
    }
}
