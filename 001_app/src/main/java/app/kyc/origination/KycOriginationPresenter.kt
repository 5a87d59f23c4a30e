/*
 * Drives the origination screen. Each request shows progress on the view, subscribes through the
 * repository and adds the subscription to disposables. A callback class then hides the progress
 * and forwards the result or the error. Last-loan details, facility lookup by code and application
 * submission each follow this path.
 */
package app.kyc.origination

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.AwanRepository
import app.network.callback.SubmitApplicationDataErrorHandler
import app.network.callback.SubmitApplicationDataSuccessHandler
import com.teltatix.app.stilib.data.model.request.KycOriginationBridaBexRequest

class KycOriginationPresenter(
    private val repository: AwanRepository,
    view: KycOriginationView
) : BasePresenter<KycOriginationView>(view) {

    fun getLastLoanDetails() {
        view.showProgress()
        // LastLoanDetailsCallback hides the progress in both outcomes and shows an error message
        // on failure.
        disposables.add(repository.getLastLoanDetails(LastLoanDetailsCallback(this)))
    }

    /**
     * Loads the facility (its amount bounds) for the renewal code of the last application.
     */
    fun showSelectedFacilities(code: String) {
        view.showProgress()
        // FacilityTypeCallback hides this progress again whether the lookup succeeds or fails.
        val callback = FacilityTypeCallback(this)
        disposables.add(repository.service.getFacilityTypeWithCode(code).ioToMainThread()
            .subscribeWithCallbacks({ callback.onSuccess(it) }, { callback.onError(it) }))
    }

    fun submitApplication(
        allDataKyc: HashMap<String, Any>?,
        debitAccountMobile: String?,
        loanAmount: Double,
        tenor: Int,
        tenorUnit: String?,
        fileUrl: String?,
        email: String?,
        salesCode: String
    ) {
        // The request always carries status SUBMITTED and groups loan amount, tenor and tenor unit
        // into one field. The two null arguments leave those slots unset.
        val params = KycOriginationBridaBexRequest(
            KycOriginationBridaBexRequest.Field(loanAmount, tenor, tenorUnit),
            null,
            fileUrl,
            null,
            salesCode,
            email,
            KycOriginationBridaBexRequest.CurrentStatus("SUBMITTED")
        )

        view.showProgress()
        val submitApplicationCallback = SubmitApplicationCallback(this)
        // A null debitAccountMobile is sent as an empty string. Both handlers wrap the same
        // SubmitApplicationCallback, whose success and error paths each hide the progress.
        disposables.add(
            repository.service.putAllSubmissionKycDataBridaBex(
                params,
                debitAccountMobile.orEmpty(),
                "SUBMISSION_AT"
            ).ioToMainThread().subscribeWithCallbacks(
                SubmitApplicationDataSuccessHandler(submitApplicationCallback),
                SubmitApplicationDataErrorHandler(submitApplicationCallback)
            )
        )
    }
}
