package com.teltatix.app.network.model.response

import pu.b_2

data class RetakeResponse(
    @b_2("data")
    var data: RetakeData? = RetakeData()
) : AwanResponse() {

    /**
     * Each path defaults to an empty string yet is nullable, so checks for an absent path must
     * cover both empty and null.
     */
    data class RetakeData(
        @b_2("selfie_image_path")
        var selfieImage: String? = "",
        @b_2("employee_image_path")
        var employeeImage: String? = "",
        @b_2("kk_image_path")
        var kkIMage: String? = "",
        @b_2("ktp_image_path")
        var ktpImage: String? = "",
        @b_2("driver_license_image_path")
        var driverLicenseImage: String? = ""
    )
}
