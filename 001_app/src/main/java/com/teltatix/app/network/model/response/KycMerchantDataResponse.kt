/*
 * Describes for Gson a response whose "data" key holds a named, titled KYC module with its list of
 * sections; unlike KycCompanyResponse, it does not extend AwanResponse.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.SectionKyc

import com.google.gson.annotations.SerializedName

data class KycMerchantDataResponse(
    @SerializedName("data")
    var data: KycModuleData?
) {

    /**
     * All fields have defaults here, so absent keys leave empty values.
     */
    data class KycModuleData(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("sections")
        var sections: List<SectionKyc>? = emptyList()
    )
}
