/*
 * Fetches the data for KYC screens (address place lists and tier forms) and starts form
 * submission. Results go into LiveData and StateFlow holders that the UI observes. Every request
 * runs through launchWithSpinner from the base class. Inside that call the code awaits a deferred
 * network response and stores the result. getAddress first records the requested index, title and
 * level in the three StateFlows, so they change before the place list arrives. submitForm passes
 * this instance to PutSubmissionKycDataCoroutine.
 */
package com.teltatix.app.stilib.ui.activity.kyc.tier

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.stilib.data.model.request.KycTierFormRequest
import com.teltatix.app.stilib.data.model.response.AwanResponse
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.KycBundlesResponse
import com.teltatix.app.stilib.data.model.response.KycModuleResponse
import com.teltatix.app.stilib.data.model.response.KycResponseData
import com.teltatix.app.stilib.data.model.response.KycTierFormResponseData
import com.teltatix.app.stilib.data.model.response.PlacesResponse
import com.teltatix.app.stilib.data.model.response.SalesCodeDecisionResponseModel
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

import app.base.DefaultStateViewModel
import app.kyc.di2.NetworkServiceHolder
import app.taldavik.PutSubmissionKycDataCoroutine

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.RequestBody

/**
 * Hilt injects the network holder and the dispatcher, and the dispatcher goes straight to
 * DefaultStateViewModel.
 */
@HiltViewModel
class KycViewModel @Inject constructor(
    val repository: NetworkServiceHolder,
    ioDispatcher: CoroutineDispatcher
) : DefaultStateViewModel(ioDispatcher) {

    /**
     * These holders are public and mutable, so any code holding this instance can set them as well
     * as observe them.
     */
    val kycResponse = MutableLiveData<KycResponseData>()
    val kycBundles = MutableLiveData<KycBundlesResponse>()
    val salesCodeDecision = MutableLiveData<SalesCodeDecisionResponseModel>()
    val submitResult = MutableLiveData<SubmitApplicationDataResponse>()
    val tierForms = MutableLiveData<KycTierFormResponseData>()
    val places = MutableLiveData<PlacesResponse>()
    val awanResponse = MutableLiveData<AwanResponse>()
    val kycModule = MutableLiveData<KycModuleResponse>()
    val draftOrigination = MutableLiveData<DraftOriginationBridaBexResponse>()

    /**
     * Because this is a var, the flow object itself can be replaced, and collectors of the old
     * flow would then miss later values. The empty string means no level has been requested yet.
     */
    var addressLevel: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * The value -1 matches the default index in getAddress and stands for no selection.
     */
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(-1)
    val addressTitle: MutableStateFlow<String> = MutableStateFlow("")


    // Loads the place list for the requested address level into places
    fun getAddress(
        level: String,
        mTitle: String = "",
        index: Int = -1,
        province: String = "",
        city: String = "",
        district: String = "",
        subDistrict: String = ""
    ) {
        // The level must match one of the five strings exactly, case included. Any other value
        // launches nothing and leaves all state unchanged. Only PROVINCE sends mTitle as the
        // search keyword. The other levels send an empty keyword and narrow the list by their
        // parent names. For example, level "CITY" with province "A" sets addressLevel to "CITY"
        // and lists the cities of A. Until the await finishes, places still holds the previous
        // level's list.
        when (level) {
            "PROVINCE" -> launchWithSpinner(block = {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "PROVINCE"
                val response = repository.networkService.getProvincesV2(
                    keyword = mTitle,
                )
                places.value = response.await()
            })
            "CITY" -> launchWithSpinner(block = {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "CITY"
                val response = repository.networkService.getCitiesV2(
                    keyword = "",
                    province = province,
                )
                places.value = response.await()
            })
            "DISTRICT" -> launchWithSpinner(block = {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "DISTRICT"
                val response = repository.networkService.getDistrictsV2(
                    province = province,
                    city = city,
                    keyword = "",
                )
                places.value = response.await()
            })
            "SUB_DISTRICT" -> launchWithSpinner(block = {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "SUB_DISTRICT"
                val response = repository.networkService.getSubDistrictsV2(
                    province = province,
                    city = city,
                    district = district,
                    keyword = "",
                )
                places.value = response.await()
            })
            "PIN_CODE" -> launchWithSpinner(block = {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "PIN_CODE"
                val response = repository.networkService.getZipCodesV2(
                    province = province,
                    city = city,
                    district = district,
                    subDistrict = subDistrict,
                    keyword = ""
                )
                places.value = response.await()
            })
        }
    }

    /**
     * The request object goes to the service unchanged, and the awaited forms replace whatever
     * tierForms held before.
     */
    fun getForms(kycTierFormRequest: KycTierFormRequest) {
        launchWithSpinner(block = {
            val response = repository.networkService.getForms(kycTierFormRequest)
            tierForms.value = response.await()
        })
    }

    /**
     * The request body, id and module name are only forwarded here. What is sent, and where the
     * result goes, depends on PutSubmissionKycDataCoroutine.
     */
    fun submitForm(request: RequestBody, id: String, moduleName: String) {
        // This ViewModel passes itself in. The spinner launch then
        // runs this coroutine object instead of an inline block.
        val coroutine = PutSubmissionKycDataCoroutine(
            this, request, id, moduleName
        )
        // Because this runs through the same spinner launch as the other calls, the submission
        // gets the same loading behaviour as the lookups.
        launchWithSpinner(
            block = coroutine
        )
    }
}
