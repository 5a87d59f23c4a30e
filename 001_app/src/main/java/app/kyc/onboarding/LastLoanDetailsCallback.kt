/*
 * Handles the last-loan-details response for onboarding. On success it hides progress, passes the
 * supplier id and flags into the view, then opens the step named by the onboarding status. On
 * error it hands the NetworkError to the view.
 */
package app.kyc.onboarding

import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback

class LastLoanDetailsCallback(private val presenter: OnboardingKycPresenter) : ResponseCallback<LastLoanDetailsResponse> {
    override fun onSuccess(response: LastLoanDetailsResponse) {
        presenter.view.run {
            hideProgress()
            // If data is null, only the progress indicator is hidden and no step is shown.
            response.data?.let {
                // A missing supplier or id becomes an empty string, and an openApps of null counts
                // as false.
                setSupplierId(it.supplier?.supplierId.orEmpty())
                setLastAppWithMinKyc(it.lastAppWithMinKyc)
                setOpenApps(it.openApps == true)
                // PERSONAL_DATA and REUPLOAD_KTP both show the privy status; any other status, or
                // null, matches no branch and opens no screen.
                when (it.onboardingStatus) {
                    "PERSONAL_DATA" -> showPrivyStatus(it.privyStatus)
                    "REUPLOAD_KTP" -> showPrivyStatus(it.privyStatus)
                    "SUPPLIER_SELECTION" -> showSupplierSelection()
                    "LIMIT_APPLICATION" -> showLimitApplication()
                    "KYC_SUBMISSION" -> showKycSubmissionScreen()
                    "DONE" -> showDone()
                }
            }
        }
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
