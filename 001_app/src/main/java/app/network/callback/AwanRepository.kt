/*
 * Wraps each AwanNetworkService call for loan limits, promo codes, place lookups, device location
 * and KYC data in a repository method that returns a Disposable. Every method follows the same
 * path: it calls one service method, passes the stream through ioToMainThread and then
 * subscribeWithCallbacks, and sends the outcome to a caller-supplied callback, either through
 * inline lambdas or through a small handler object. Errors reach the callbacks as NetworkError,
 * the type that PlacesErrorHandler accepts. The repository keeps no state besides the injected
 * service, so its methods can be called in any order. The caller owns each returned Disposable and
 * disposes it to end a pending request.
 */
package app.network.callback

import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.loanlimit.SalesCodeDecisionCallback
import com.teltatix.app.stilib.data.model.request.BankAccountRequest
import com.teltatix.app.stilib.data.model.request.CancelPromoRequest
import com.teltatix.app.stilib.data.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitDataRequest
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp
import com.teltatix.app.stilib.data.model.response.AwanKycResponse
import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitRequest
import com.teltatix.app.stilib.data.model.response.AwanResponse
import com.teltatix.app.stilib.data.model.response.CancelPromoResponse
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse
import com.teltatix.app.stilib.data.model.response.KycMerchantDataResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.data.model.response.PlacesResponse
import com.teltatix.app.stilib.data.model.response.PromoDetailResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse
import com.teltatix.app.stilib.network.AwanNetworkService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The service property is public, so code holding the repository can also call the service
 * directly and skip the callback routing below.
 */
class AwanRepository(val service: AwanNetworkService) {

    fun submitLoanLimit(
        applicationId: String,
        submitLoanRequest: DraftOriginationBridaBexRequest,
        callback: ResponseCallback<SubmitApplicationDataResponse>
    ): Disposable {
        // The third argument is a fixed literal, so every submission made through this method
        // sends the same value, and callers cannot override it.
        return service.submitLoanLimit(applicationId, submitLoanRequest, "SUBMISSION_LIMIT")
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    /**
     * The callback comes first here, ahead of the ids, unlike submitLoanLimit, so check positional
     * arguments when calling it.
     */
    fun getLoanLimit(
        callback: ResponseCallback<DraftOriginationBridaBexResponse>,
        applicationId: String,
        screenName: String
    ): Disposable {
        return service.getLoanLimit(applicationId, screenName)
            .ioToMainThread()
            .subscribeWithCallbacks(
                DraftOriginationSuccessCallback(callback),
                DraftOriginationErrorCallback(callback)
            )
    }

    fun getTenorAndLoanLimitsRange(
        applicationId: String,
        callback: ResponseCallback<LoanLimitRangeAndTenorResponse>
    ): Disposable {
        // The facility type and the boolean flag are hard-coded and only applicationId comes from
        // the caller, so any other combination needs a new parameter or method.
        return service.getTenorAndLoanLimitsRangeWithFacilityType("LINE_OF_CREDIT", false, applicationId)
            .ioToMainThread()
            .subscribeWithCallbacks(
                LoanLimitRangeSuccessHandler(callback),
                LoanLimitRangeErrorHandler(callback)
            )
    }

    fun getEligiblePromoCodes(trxNumber: String, callback: ResponseCallback<EligiblePromoResponse>): Disposable {
        return service.getPromoCodesEligible(trxNumber)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun cancelPromo(request: CancelPromoRequest, callback: ResponseCallback<CancelPromoResponse>): Disposable {
        // A fixed literal goes along with every cancel request, whatever the request holds.
        return service.cancelPromo(request, "LOAN_CONFIRMATION_AT")
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun getPromoDetail(id: String, callback: ResponseCallback<PromoDetailResponse>): Disposable {
        return service.fethPromoDetail(id)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun sendBankAccountAndOtp(
        withBankAccount: Boolean,
        bankAccountRequest: BankAccountRequest,
        otpRequest: LoanTransactionSendOtp,
        callback: SuccessErrorCallback<AwanResponse>
    ): Disposable {
        // The list is typed Observable<out Any> because the bank account and OTP calls return
        // different types; only whether each call emits matters, not its value.
        val observables = arrayListOf<Observable<out Any>>()
        // When withBankAccount is false the list holds one source, the OTP call; when true it
        // holds two, the bank account update and then the OTP call.
        if (withBankAccount.not()) {
            observables.add(service.sendPrivyOtpForLoanTransaction(otpRequest))
        } else {
            observables.add(service.putBankAccount(bankAccountRequest))
            observables.add(service.sendPrivyOtpForLoanTransaction(otpRequest))
        }
        // zip needs one item from every source before it emits, and the combiner discards the
        // values and returns Unit. If any source fails, zip reports onError and onSuccess is never
        // called, so a failed bank account update still counts as a failure even if an OTP was
        // already sent. onSuccess takes no argument, so the caller receives no response data.
        return Observable.zip(observables) {
            // do nothing
        }.ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess() },
                { callback.onError(it) }
            )
    }

    fun getProvincesByKeyword(
        keyword: String,
        callback: ResponseCallback<PlacesResponse>
    ): Disposable {
        // The keyword is forwarded unchanged, and the result goes straight to the callback through
        // inline lambdas.
        return service.getProvincesByKeyword(keyword)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    /**
     * The callback is again the first parameter, unlike getProvincesByKeyword, while keyword and
     * province follow in the order the service expects.
     */
    fun getCitiesByKeyword(
        callback: ResponseCallback<PlacesResponse>,
        keyword: String,
        province: String
    ): Disposable {
        return service.getCitiesByKeyword(keyword, province)
            .ioToMainThread()
            .subscribeWithCallbacks(
                PlacesAltSuccessHandler(callback),
                PlacesAltErrorHandler(callback)
            )
    }

    fun getDistricts(
        province: String,
        city : String,
        callback: ResponseCallback<PlacesResponse>
    ): Disposable {
        // province and city are passed in that order, matching this method's parameter order.
        return service.getDistricts(province, city,"")
            .ioToMainThread()
            .subscribeWithCallbacks(
                PlacesNoCastSuccessHandler(callback),
                PlacesErrorCallbackHandler(callback)
            )
    }

    fun getSubDistricts(
        province: String,
        city: String,
        district: String,
        callback: ResponseCallback<PlacesResponse>
    ): Disposable {
        // PlacesSuccessHandler and PlacesErrorHandler pass the PlacesResponse or NetworkError
        // straight to the callback, the same effect as the inline lambdas used elsewhere.
        return service.getSubDistricts(province, city, district,"")
            .ioToMainThread()
            .subscribeWithCallbacks(
                PlacesSuccessHandler(callback),
                PlacesErrorHandler(callback)
            )
    }

    fun getZipCodes(
        province: String,
        city: String,
        district: String,
        subDistrict: String,
        callback: ResponseCallback<PlacesResponse>
    ): Disposable {
        // All four place levels are forwarded in order, province, city, district, then
        // subDistrict, matching this method's parameter order.
        return service.getZipCodes(province, city, district, subDistrict,"")
            .ioToMainThread()
            .subscribeWithCallbacks(
                PlacesAltSuccessHandler(callback),
                PlacesAltErrorHandler(callback)
            )
    }

    fun postDeviceLocation(
        request: DeviceLocationRequestSubmit,
        callback: ResponseCallback<AwanResponse>
    ): Disposable {
        return service.postDeviceLocation(request)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    /**
     * The result is reported to a SalesCodeDecisionCallback instead of a ResponseCallback, so both
     * outcomes go to forwarder objects built around it.
     */
    fun getSalesCodeDecision(supplierId: String, callback: SalesCodeDecisionCallback): Disposable {
        return service.getSalesCodeEligible(supplierId)
            .ioToMainThread()
            .subscribeWithCallbacks(
                SalesCodeDecisionSuccessForwarder(callback),
                SalesCodeDecisionErrorForwarder(callback)
            )
    }

    fun getLastLoanDetails(callback: ResponseCallback<LastLoanDetailsResponse>): Disposable {
        // The request takes no arguments, and the response goes straight to the callback.
        return service.getLastLoanDetails()
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun getSubmissionConfig(callback: ResponseCallback<SubmissionConfigResponse>): Disposable {
        return service.getSubmissionConfig()
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun getKycMerchantModule(
        formId: String,
        callback: ResponseCallback<AwanKycResponse>
    ): Disposable {
        return service.getKycMerchantModule(formId)
            .ioToMainThread()
            .subscribeWithCallbacks(
                {
                    callback.onSuccess(it)
                },
                { callback.onError(it) }
            )
    }

    fun getKycMerchantList(
        formId: String,
        submissionId: String,
        moduleName: String,
        callback: ResponseCallback<KycMerchantDataResponse>
    ) : Disposable {
        return service.getKycMerchantListModule(formId, submissionId, moduleName)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    /**
     * Creates the KYC submission under the given new id (PUT kyc/submissions/{id}).
     */
    fun createKycMerchantForm(
        id: String,
        request: KycMerchantSubmitRequest,
        callback: ResponseCallback<AwanResponse>
    ): Disposable {
        // The service takes the request before the id, the reverse of this method's parameter
        // order.
        return service.putSubmissionData(request, id)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun putSubmissionKycData(
        kycData: KycMerchantSubmitDataRequest,
        submissionId: String,
        moduleName: String,
        callback: ResponseCallback<AwanResponse>
    ): Disposable {
        // The three values are forwarded unchanged, in the same order as this method's parameters.
        return service.putSubmissionKycData(kycData, submissionId, moduleName)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun getKycPersonalData(
        lastAppWithMinKyc: Boolean,
        callback: ResponseCallback<KycMerchantDataResponse>
    ) : Disposable {
        // The flag is forwarded as is; the callback gets a KycMerchantDataResponse, the same type
        // that getKycMerchantList returns.
        return service.getKycPersonalData(lastAppWithMinKyc)
            .ioToMainThread()
            .subscribeWithCallbacks(
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
    }

    fun putPersonalData(
        personalDataMap: HashMap<String, Any>,
        callback: ResponseCallback<AwanResponse>
    ): Disposable {
        // Unlike most methods here, handler objects rather than inline lambdas deliver the
        // outcome, and the map is passed to the service exactly as received.
        return service.putPersonalDataSubmit(personalDataMap)
            .ioToMainThread()
            .subscribeWithCallbacks(
                AwanResponseSuccessHandler(callback),
                AwanResponseErrorCallbackHandler(callback)
            )
    }
}
