/*
 * Declares what the KYC screen displays on top of BaseView: modules, the form, last loan details,
 * a draft, a submission result and a validation result, mostly called from this package's
 * callbacks.
 */
package app.kyc2

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.AwanKycResponse
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse

/**
 * Generic KYC screen view interface.
 */
interface KycScreenView : BaseView {
    fun showKycModule(data: AwanKycResponse.KycModule)
    fun showKycForm()
    fun showLastLoan(data: LastLoanDetailsResponse.LastLoanDetailsData)
    fun showDraft(response: DraftOriginationBridaBexResponse)
    fun showApplicationSubmitted()
    fun showValidationResult(isValid: Boolean)
}
