/*
 * Models an AwanResponse whose data lists the image paths for document photos to be retaken.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class RetakeResponse(
    @SerializedName("data")
    var data: RetakeData? = RetakeData()
) : AwanResponse() {

    /**
     * Gson maps the snake_case JSON keys onto these fields, and each path starts as an empty
     * string.
     */
    data class RetakeData(
        @SerializedName("selfie_image_path")
        var selfieImage: String? = "",
        @SerializedName("employee_image_path")
        var employeeImage: String? = "",
        @SerializedName("kk_image_path")
        var kkIMage: String? = "",
        @SerializedName("ktp_image_path")
        var ktpImage: String? = "",
        @SerializedName("driver_license_image_path")
        var driverLicenseImage: String? = ""
    )
}
