/*
 * Drives the two-step KYC and loan-origination screens by turning each UI request into a
 * repository call and publishing the awaited reply to a LiveData field that views observe. Every
 * public method follows the same path: start a coroutine through the base class launch, call one
 * KycRepository method, await it, and assign the result to its own field. The one exception is
 * that putSubmission and submitDraftLoanLimit both write submissionResult. Address lookups also
 * use three StateFlows that getAddress sets before each places request, so observers can tell
 * which level, row and title the next placesResult belongs to.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.enums.LoanScreenName
import com.teltatix.app.network.model.KycResponseData
import com.teltatix.app.network.model.kyctier.KycBundlesResponse
import com.teltatix.app.network.model.kyctier.KycModuleResponse
import com.teltatix.app.network.model.kyctier.KycTierFormRequest
import com.teltatix.app.network.model.kyctier.KycTierFormResponseData
import com.teltatix.app.network.model.request.DraftOriginationBridaBexRequest
import com.teltatix.app.network.model.request.KycOriginationBridaBexRequest
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.network.model.response.PlacesResponse
import com.teltatix.app.network.model.response.SubmitApplicationDataResponse
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.change_limit.regular.SalesCodeDecisionResponseModel
import com.teltatix.app.network.model.twostep.KycSubmitApplicationRequestModel
import g10.w_2
import kotlinx.coroutines.flow.MutableStateFlow
import pc.KycRepository

/**
 * The repository arrives through the constructor, and the only state kept is the result fields,
 * each holding just the latest reply.
 */
class KycViewModel(val repository: KycRepository) : BaseViewModel() {

    val submitMinimumKycResult = MutableLiveData<KycResponseData>()

    val bundlesDetailsResult = MutableLiveData<KycBundlesResponse>()
    val salesCodeEligibilityResult = MutableLiveData<SalesCodeDecisionResponseModel>()
    val submissionResult = MutableLiveData<SubmitApplicationDataResponse>()
    /**
     * This field and placesResult are typed nullable, unlike the other results, so their observers
     * must handle a null value.
     */
    val formsResult = MutableLiveData<KycTierFormResponseData?>()
    val placesResult = MutableLiveData<PlacesResponse?>()
    val kycDataResult = MutableLiveData<AwanResponse>()
    val submissionModuleResult = MutableLiveData<KycModuleResponse>()
    val loanApplicationLimitResult = MutableLiveData<DraftOriginationBridaBexResponse>()

    fun submitMinimumKycApplication(kycSubmitApplicationRequestModel: KycSubmitApplicationRequestModel) {
        launch {
            submitMinimumKycResult.value =
                repository.submitMinimumKycApplication(kycSubmitApplicationRequestModel = kycSubmitApplicationRequestModel)
                    .await()
        }
    }

    fun getBundlesDetails(amount: String) {
        launch {
            bundlesDetailsResult.value = repository.getBundlesDetails(amount).await()
        }
    }

    fun getForms(request: KycTierFormRequest) {
        launch {
            formsResult.value = repository.getForms(request).await()
        }
    }

    /**
     * Tags the request with the SUBMISSION_LIMIT screen name, sent as the enum constant's name
     * string, which is the same tag that submitDraftLoanLimit sends.
     */
    fun getLoanApplicationLimit(loadApplicationId: String) {
        launch {
            loanApplicationLimitResult.value = repository.getLoanApplicationLimit(
                loadApplicationId = loadApplicationId,
                loanScreenName = LoanScreenName.SUBMISSION_LIMIT.name
            ).await()
        }
    }

    fun getIsEligibleForSaleCode(supplierId: String) {
        launch {
            salesCodeEligibilityResult.value = repository.getSalesCodeEligibility(supplierId).await()
        }
    }

    fun getSubmission() {
        launch {
            submissionModuleResult.value = repository.getSubmission().await()
        }
    }

    /**
     * Writes to submissionResult, which it shares with submitDraftLoanLimit, so an observer of
     * that field cannot tell from the value alone which call produced it; this call tags the
     * request with the VERFICATION_PAYMENTDATA screen name.
     */
    fun putSubmission(id: String, request: KycOriginationBridaBexRequest) {
        launch {
            submissionResult.value =
                repository.putSubmission(
                    loanApplicationId = id,
                    customer = request,
                    loanScreenName = LoanScreenName.VERFICATION_PAYMENTDATA.name
                ).await()
        }
    }

    fun submitDraftLoanLimit(id: String, request: DraftOriginationBridaBexRequest) {
        launch {
            submissionResult.value =
                repository.submitDraftLoanLimit(
                    loanApplicationId = id,
                    customer = request,
                    loanScreenName = LoanScreenName.SUBMISSION_LIMIT.name
                ).await()
        }
    }

    /**
     * Passes id on as the submission id and moduleName as the module, and the reply lands in
     * kycDataResult.
     */
    fun putSubmissionKycData(kycDataRequestModel: w_2, id: String, moduleName: String) {
        launch {
            kycDataResult.value =
                repository.putSubmissionKycDataV2(
                    kycDataRequestModel = kycDataRequestModel,
                    submissionId = id,
                    module = moduleName
                ).await()
        }
    }

    /**
     * Holds the name of the address level last requested through getAddress and stays empty until
     * the first matching call; it is declared var, yet only its value is ever written here.
     */
    var addressType = MutableStateFlow("")

    /**
     * Holds the row position passed with the last address request, which is -1 both initially and
     * when the caller omits position.
     */
    val addressPosition = MutableStateFlow(-1)

    // Records the selected level, position and title, then loads the places for that address level
    fun getAddress(
        type: String,
        mTitle: String = "",
        position: Int = -1,
        province: String = "",
        city: String = "",
        district: String = "",
        subDistrict: String = "",
    ) {
        // Only these five exact strings start a request; any other type matches no branch, so
        // nothing is launched and the three address flows keep their old values.
        when (type) {
            "PROVINCE" -> {
                launch {
                    // Position, title and type are set before the request is awaited, so
                    // collectors see the new level first and can match the following placesResult
                    // update to it.
                    addressPosition.value = position
                    addressTitle.value = mTitle
                    addressType.value = "PROVINCE"
                    // Only the province level searches by text, using mTitle as the keyword and
                    // ignoring every id argument.
                    placesResult.value = repository.getProvincesV2(keyword = mTitle).await()
                }
            }

            "CITY" -> {
                launch {
                    addressPosition.value = position
                    addressTitle.value = mTitle
                    addressType.value = "CITY"
                    // The lower levels pass parent ids instead of mTitle; for example, type CITY
                    // with province "31" requests cities for provinceId "31", while city, district
                    // and subDistrict go unused.
                    placesResult.value = repository.getCitiesV2(provinceId = province).await()
                }
            }

            "DISTRICT" -> {
                launch {
                    addressPosition.value = position
                    addressTitle.value = mTitle
                    addressType.value = "DISTRICT"
                    placesResult.value = repository.getDistrictsV2(
                        provinceId = province,
                        cityId = city
                    ).await()
                }
            }

            "SUB_DISTRICT" -> {
                launch {
                    addressPosition.value = position
                    addressTitle.value = mTitle
                    addressType.value = "SUB_DISTRICT"
                    placesResult.value = repository.getSubDistrictsV2(
                        provinceId = province,
                        cityId = city,
                        districtId = district,
                    ).await()
                }
            }

            "PIN_CODE" -> {
                launch {
                    addressPosition.value = position
                    addressTitle.value = mTitle
                    addressType.value = "PIN_CODE"
                    // The zip-code level is the only one that sends all four parent ids.
                    placesResult.value = repository.getZipCodesV2(
                        provinceId = province,
                        cityId = city,
                        districtId = district,
                        subDistrictId = subDistrict
                    ).await()
                }
            }
        }
    }

    /**
     * Although it is declared after getAddress, this flow is initialized during construction,
     * before any call can write a title into it.
     */
    val addressTitle = MutableStateFlow("")



}
