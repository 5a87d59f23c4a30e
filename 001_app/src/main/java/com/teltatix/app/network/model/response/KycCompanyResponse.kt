/*
 * Describes for Gson the JSON body of a company KYC response: an outer object whose "data" key
 * holds one nested record with employer name, phone, address parts, coordinates, work start date,
 * job status and a paid-by-company flag.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; a key
 * missing from the JSON leaves the default in place, while an explicit JSON null overwrites it
 * with null.
 */
data class KycCompanyResponse(
    @SerializedName("data")
    var data: KycCompanyData? = KycCompanyData()
) : AwanResponse() {
    /**
     * Coordinates, zip code and dates arrive as strings, not numbers; any Kotlin property can be
     * renamed freely, but its SerializedName string fixes the wire key.
     */
    data class KycCompanyData(
        @SerializedName("company_name")
        var companyName: String? = "",
        @SerializedName("company_phone1")
        var companyPhone: String? = "",
        @SerializedName("company_address")
        var companyAddress: String? = "",
        @SerializedName("company_city")
        var companyCity: String? = "",
        @SerializedName("company_nearby")
        var companyNearby: String? = "",
        @SerializedName("company_province")
        var companyProvince: String? = "",
        @SerializedName("company_kecamatan")
        var companyDistrict: String? = "",
        @SerializedName("company_kelurahan")
        var companySubDistrict: String? = "",
        @SerializedName("company_rt")
        var companyRT: String? = "",
        @SerializedName("company_rw")
        var companyRW: String? = "",
        @SerializedName("company_lon")
        var companyLon: String? = "",
        @SerializedName("company_lat")
        var companyLat: String? = "",
        @SerializedName("company_no")
        var companyNo: String? = "",
        @SerializedName("company_street")
        var companyStreet: String? = "",
        @SerializedName("company_zipcode")
        var companyZipCode: String? = "",
        @SerializedName("work_start_date")
        var startedWorkDate: String? = "",
        @SerializedName("job_status")
        var employeeStatus: String? = "",
        @SerializedName("is_paid_by_company")
        var isPaidByCompany: Boolean? = false
    )
}
