package app.kyc.onboarding

import app.base.BasePresenter
import app.network.callback.AwanRepository

/**
 * The callbacks reach the view through this presenter's view property.
 */
class OnboardingKycPresenter(private val repository: AwanRepository, view: OnboardingKycView) : BasePresenter<OnboardingKycView>(view) {

    /**
     * Loads the last loan details; LastLoanDetailsCallback then shows the onboarding step they
     * name.
     */
    fun getMinLoanApplicationData() {
        view.showProgress()
        disposables.add(repository.getLastLoanDetails(LastLoanDetailsCallback(this)))
    }
}
