package com.teltatix.app.stilib.ui.activity.kyc.tier

import androidx.lifecycle.c0_2

import c00.z_2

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

import f00.g1_2
import f00.h1_2

import l00.a0_2

@HiltViewModel
class KycViewModel(
    val repository: NetworkServiceHolder,
    ioDispatcher: z_2
) : DefaultStateViewModel(ioDispatcher) {

    val kycResponse = c0_2<KycResponseData>()
    val kycBundles = c0_2<KycBundlesResponse>()
    val salesCodeDecision = c0_2<SalesCodeDecisionResponseModel>()
    val submitResult = c0_2<SubmitApplicationDataResponse>()
    val tierForms = c0_2<KycTierFormResponseData>()
    val places = c0_2<PlacesResponse>()
    val awanResponse = c0_2<AwanResponse>()
    val kycModule = c0_2<KycModuleResponse>()
    val draftOrigination = c0_2<DraftOriginationBridaBexResponse>()

    var addressLevel: g1_2<String> = h1_2.c("")
    /**
     * Starts at -1, the same value getAddress stores when no index is passed.
     */
    val selectedIndex: g1_2<Int> = h1_2.c(-1)
    val addressTitle: g1_2<String> = h1_2.c("")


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
        // A level other than the five names below matches no branch, so nothing launches and the
        // address fields keep their previous values.
        when (level) {
            "PROVINCE" -> launchWithSpinner {
                // These three fields are set before the request. They therefore match the latest
                // call even when that call fails and places keeps its old list.
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "PROVINCE"
                // Only the province lookup filters by mTitle. Deeper levels send an empty search
                // and narrow the list by parent names instead.
                val response = repository.networkService.getProvincesV2(
                    search = mTitle,
                )
                places.k(response.y())
            }
            "CITY" -> launchWithSpinner {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "CITY"
                // Each deeper level passes every parent name above it. Any parent left at its
                // empty default is sent as an empty string.
                val response = repository.networkService.getCitiesV2(
                    search = "",
                    provinceName = province,
                )
                places.k(response.y())
            }
            "DISTRICT" -> launchWithSpinner {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "DISTRICT"
                val response = repository.networkService.getDistrictsV2(
                    provinceName = province,
                    cityName = city,
                    search = "",
                )
                places.k(response.y())
            }
            "SUB_DISTRICT" -> launchWithSpinner {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "SUB_DISTRICT"
                val response = repository.networkService.getSubDistrictsV2(
                    provinceName = province,
                    cityName = city,
                    districtName = district,
                    search = "",
                )
                places.k(response.y())
            }
            "PIN_CODE" -> launchWithSpinner {
                selectedIndex.value = index
                addressTitle.value = mTitle
                addressLevel.value = "PIN_CODE"
                val response = repository.networkService.getZipCodesV2(
                    provinceName = province,
                    cityName = city,
                    districtName = district,
                    subDistrictName = subDistrict,
                    search = ""
                )
                places.k(response.y())
            }
        }
    }

    fun getForms(kycTierFormRequest: KycTierFormRequest) {
        launchWithSpinner {
            // The request is sent as given, and only tierForms receives the result.
            val response = repository.networkService.getForms(kycTierFormRequest)
            tierForms.k(response.y())
        }
    }

    fun submitForm(request: a0_2, id: String, moduleName: String) {
        // This ViewModel passes itself in, with null as the last argument. The spinner launch then
        // runs this coroutine object instead of an inline block.
        val coroutine = PutSubmissionKycDataCoroutine(
            this, request, id, moduleName, null
        )
        launchWithSpinner(
            taldaVikCoroutine = coroutine
        )
    }
}
