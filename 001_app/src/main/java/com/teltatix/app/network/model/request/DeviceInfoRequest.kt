/*
 * Gson-serialised device description tied to a customer id; each @SerializedName repeats the
 * Kotlin property name, so the JSON keys stay fixed even if properties are renamed or minified.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class DeviceInfoRequest(
    @SerializedName(value="id") var id: String? = null,
    @SerializedName(value="customerId") var customerId: Int? = null,
    @SerializedName(value="deviceId") var deviceId: String? = null,
    @SerializedName(value="phoneManufacturer") var phoneManufacturer: String? = null,
    @SerializedName(value="phoneModel") var phoneModel: String? = null,
    @SerializedName(value="phoneBrand") var phoneBrand: String? = null,
    @SerializedName(value="operatingSystem") var operatingSystem: String? = null
)
